package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_distinguish layout's top bar, an image, the content text, the copy and share
 * texts and a bannerView frame.
 */
public final class ActivityDistinguishBinding implements ViewBinding {
  private final View rootView;
  public final QMUITopBarLayout topBar;
  public final ImageView image;
  public final TextView content;
  public final TextView copy;
  public final TextView share;
  public final FrameLayout bannerView;

  /**
   * Each field is looked up once here; a missing id leaves it null and a mismatched view class
   * throws ClassCastException.
   */
  private ActivityDistinguishBinding(View rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.topBar);
    this.image = rootView.findViewById(R.id.image);
    this.content = rootView.findViewById(R.id.content);
    this.copy = rootView.findViewById(R.id.copy);
    this.share = rootView.findViewById(R.id.share);
    this.bannerView = rootView.findViewById(R.id.bannerView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity calls this method by reflection under this exact name and parameter list; the
   * root comes back unattached.
   */
  public static ActivityDistinguishBinding inflate(LayoutInflater inflater) {
    return new ActivityDistinguishBinding(inflater.inflate(R.layout.activity_distinguish, null, false));
  }
}
