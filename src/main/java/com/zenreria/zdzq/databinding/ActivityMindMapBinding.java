package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds the activity_mind_map layout's QMUI top bar and its mindMapLayout LinearLayout, both found
 * once at construction.
 */
public final class ActivityMindMapBinding implements ViewBinding {
  private final View rootView;
  public final QMUITopBarLayout topBar;
  public final LinearLayout mindMapLayout;

  private ActivityMindMapBinding(View rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.top_bar);
    this.mindMapLayout = rootView.findViewById(R.id.mind_map_layout);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity looks this method up by reflection under its exact name and parameter; the
   * returned root is not yet attached to any parent.
   */
  public static ActivityMindMapBinding inflate(LayoutInflater inflater) {
    return new ActivityMindMapBinding(inflater.inflate(R.layout.activity_mind_map, null, false));
  }
}
