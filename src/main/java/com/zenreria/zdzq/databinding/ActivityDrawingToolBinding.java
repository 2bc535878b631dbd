package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the drawing tool layout: a toolbar, the eraser, clear, back, save and color views, the
 * doodleLayout frame, and four SeekBars named penSizeBar, eraserSizeBar, m and alphaBar.
 */
public final class ActivityDrawingToolBinding implements ViewBinding {
  private final View rootView;
  public final Toolbar toolbar;
  /**
   * The button fields are typed as plain View, so without a cast only View methods such as
   * setOnClickListener are available on them.
   */
  public final View eraserButton;
  public final View clearButton;
  public final FrameLayout doodleLayout;
  public final View backButton;
  public final View saveButton;
  public final View colorButton;
  public final SeekBar penSizeBar;
  public final SeekBar eraserSizeBar;
  public final SeekBar m;
  public final SeekBar alphaBar;

  /**
   * The lookups run once; a missing id leaves its field null, and a view of another class fails
   * the cast with ClassCastException.
   */
  private ActivityDrawingToolBinding(View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.eraserButton = rootView.findViewById(R.id.eraserButton);
    this.clearButton = rootView.findViewById(R.id.clearButton);
    this.doodleLayout = rootView.findViewById(R.id.doodleLayout);
    this.backButton = rootView.findViewById(R.id.backButton);
    this.saveButton = rootView.findViewById(R.id.saveButton);
    this.colorButton = rootView.findViewById(R.id.colorButton);
    this.penSizeBar = rootView.findViewById(R.id.penSizeBar);
    this.eraserSizeBar = rootView.findViewById(R.id.eraserSizeBar);
    this.m = rootView.findViewById(R.id.m);
    this.alphaBar = rootView.findViewById(R.id.alphaBar);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity finds this method with getMethod("inflate", LayoutInflater); renaming it or
   * changing its parameters makes that lookup throw NoSuchMethodException.
   */
  public static ActivityDrawingToolBinding inflate(LayoutInflater inflater) {
    return new ActivityDrawingToolBinding(inflater.inflate(R.layout.activity_drawing_tool, null, false));
  }
}
