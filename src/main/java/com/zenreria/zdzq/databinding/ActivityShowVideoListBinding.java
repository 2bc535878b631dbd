package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the activity_show_video_list layout's QMUI top bar and its RecyclerView, both found once
 * at construction.
 */
public final class ActivityShowVideoListBinding implements ViewBinding {
  private final View rootView;
  public final QMUITopBarLayout topBar;
  public final RecyclerView recyclerView;

  private ActivityShowVideoListBinding(View rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.topBar);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Reached by reflection from BaseActivity under this exact name and single LayoutInflater
   * parameter; the root stays detached until setContentView.
   */
  public static ActivityShowVideoListBinding inflate(LayoutInflater inflater) {
    return new ActivityShowVideoListBinding(inflater.inflate(R.layout.activity_show_video_list, null, false));
  }
}
