/*
 * Holds the top bar and video view of the activity_video_player layout, each looked up by id once
 * after inflate builds the tree; getRoot returns the top view for the caller to show.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  private final View rootView;
  public final QMUITopBarLayout topBar;
  public final VideoView videoView;

  private ActivityVideoPlayerBinding(View rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.topBar);
    this.videoView = rootView.findViewById(R.id.videoView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The tree comes back with no parent, so the caller must attach it.
   */
  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
    return new ActivityVideoPlayerBinding(inflater.inflate(R.layout.activity_video_player, null, false));
  }
}
