package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zenreria.zdzq.view.ProgressWebView;

/**
 * Holds the activity_translate layout: the qibback image button, an input EditText, a start Button
 * and the result view, which is the app's own ProgressWebView.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  private final View rootView;
  public final QMUIAlphaImageButton qibback;
  public final EditText input;
  public final Button start;
  public final ProgressWebView result;

  /**
   * A missing id leaves its field null, and a view of a different class throws ClassCastException
   * at the assignment.
   */
  private ActivityTranslateBinding(View rootView) {
    this.rootView = rootView;
    this.qibback = rootView.findViewById(R.id.qibback);
    this.input = rootView.findViewById(R.id.input);
    this.start = rootView.findViewById(R.id.start);
    this.result = rootView.findViewById(R.id.result);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity calls this method by reflection, so its name and its single LayoutInflater
   * parameter must stay unchanged.
   */
  public static ActivityTranslateBinding inflate(LayoutInflater inflater) {
    return new ActivityTranslateBinding(inflater.inflate(R.layout.activity_translate, null, false));
  }
}
