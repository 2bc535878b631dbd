package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

public final class ActivityDrawingToolBinding implements ViewBinding {
  private final View rootView;
  public final Toolbar b;
  public final View e;
  public final View f;
  public final FrameLayout g;
  public final View h;
  public final View i;
  public final View j;
  public final SeekBar k;
  public final SeekBar l;
  public final SeekBar m;
  public final SeekBar n;

  private ActivityDrawingToolBinding(View rootView) {
    this.rootView = rootView;
    this.b = rootView.findViewById(R.id.b);
    this.e = rootView.findViewById(R.id.e);
    this.f = rootView.findViewById(R.id.f);
    this.g = rootView.findViewById(R.id.g);
    this.h = rootView.findViewById(R.id.h);
    this.i = rootView.findViewById(R.id.i);
    this.j = rootView.findViewById(R.id.j);
    this.k = rootView.findViewById(R.id.k);
    this.l = rootView.findViewById(R.id.l);
    this.m = rootView.findViewById(R.id.m);
    this.n = rootView.findViewById(R.id.n);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityDrawingToolBinding inflate(LayoutInflater inflater) {
    return new ActivityDrawingToolBinding(inflater.inflate(R.layout.activity_drawing_tool, null, false));
  }
}
