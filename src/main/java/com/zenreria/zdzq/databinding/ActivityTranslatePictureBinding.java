/*
 * Gives typed access to the views of the activity_translate_picture layout: inflate builds the
 * view tree and the private constructor looks up each child by id once, so callers read fields
 * instead of searching the tree, and getRoot returns the top view for the caller to show.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.prkuzp.knlcnx.ehfygshjjay.R;

public final class ActivityTranslatePictureBinding implements ViewBinding {
  private final View rootView;
  public final QMUITopBarLayout topBar;
  public final ImageView resultImage;
  public final Button saveButton;
  public final FrameLayout adLayout;
  public final FrameLayout bannerLayout;

  private ActivityTranslatePictureBinding(View rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.topBar);
    this.resultImage = rootView.findViewById(R.id.resultImage);
    this.saveButton = rootView.findViewById(R.id.saveButton);
    this.adLayout = rootView.findViewById(R.id.adLayout);
    this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the tree unattached, so nothing appears until
   * the caller adds getRoot() to a window or parent.
   */
  public static ActivityTranslatePictureBinding inflate(LayoutInflater inflater) {
    return new ActivityTranslatePictureBinding(inflater.inflate(R.layout.activity_translate_picture, null, false));
  }
}
