package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_photo1_view layout's back and download views and a ViewPager2, which shows no
 * pages until an adapter such as PhotoPagerAdapter is set.
 */
public final class ActivityPhoto1ViewBinding implements ViewBinding {
  private final View rootView;
  public final View backButton;
  public final View downloadButton;
  public final ViewPager2 viewPager;

  private ActivityPhoto1ViewBinding(View rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.backButton);
    this.downloadButton = rootView.findViewById(R.id.downloadButton);
    this.viewPager = rootView.findViewById(R.id.viewPager);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity finds this method with getMethod("inflate", LayoutInflater); the root is inflated
   * without a parent.
   */
  public static ActivityPhoto1ViewBinding inflate(LayoutInflater inflater) {
    return new ActivityPhoto1ViewBinding(inflater.inflate(R.layout.activity_photo1_view, null, false));
  }
}
