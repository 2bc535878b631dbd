package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_focus_running layout: the title, center, tag, countdown and focused-time
 * texts, the layoutTag row, three ring images, btnPause with the ivPause and tvPause views, and
 * the give-up, settings and stats buttons.
 */
public final class ActivityFocusRunningBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvTitle;
  public final TextView tvCenter;
  public final LinearLayout layoutTag;
  public final TextView tvTag;
  public final TextView tvCountdown;
  public final TextView tvFocusedTime;
  public final ImageView ivRingOuter;
  public final ImageView ivRingMiddle;
  public final ImageView ivRingInner;
  /**
   * btnPause is a LinearLayout rather than a Button, so it takes clicks through setOnClickListener
   * and cannot be cast to Button.
   */
  public final LinearLayout btnPause;
  public final ImageView ivPause;
  public final TextView tvPause;
  /**
   * These three are real Buttons, so their labels can be changed with setText, unlike btnPause,
   * whose label is the separate tvPause.
   */
  public final Button btnGiveUp;
  public final Button btnSettings;
  public final Button btnStats;

  /**
   * Each field is found once here; an id absent from the layout leaves the field null, and a view
   * of another class throws ClassCastException at the assignment.
   */
  private ActivityFocusRunningBinding(View rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvCenter = rootView.findViewById(R.id.tv_center);
    this.layoutTag = rootView.findViewById(R.id.layout_tag);
    this.tvTag = rootView.findViewById(R.id.tv_tag);
    this.tvCountdown = rootView.findViewById(R.id.tv_countdown);
    this.tvFocusedTime = rootView.findViewById(R.id.tv_focused_time);
    this.ivRingOuter = rootView.findViewById(R.id.iv_ring_outer);
    this.ivRingMiddle = rootView.findViewById(R.id.iv_ring_middle);
    this.ivRingInner = rootView.findViewById(R.id.iv_ring_inner);
    this.btnPause = rootView.findViewById(R.id.btn_pause);
    this.ivPause = rootView.findViewById(R.id.iv_pause);
    this.tvPause = rootView.findViewById(R.id.tv_pause);
    this.btnGiveUp = rootView.findViewById(R.id.btn_give_up);
    this.btnSettings = rootView.findViewById(R.id.btn_settings);
    this.btnStats = rootView.findViewById(R.id.btn_stats);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without a parent. BaseActivity reaches this method by reflection, using
   * the name inflate with one LayoutInflater parameter.
   */
  public static ActivityFocusRunningBinding inflate(LayoutInflater inflater) {
    return new ActivityFocusRunningBinding(inflater.inflate(R.layout.activity_focus_running, null, false));
  }
}
