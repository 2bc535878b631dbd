/*
 * Connects TranslateActivity's fields and click handler to its inflated layout. The constructor
 * looks up the input, result and back views and assigns them to the activity's fields. It routes
 * clicks on both the back and start views to the same onClick method. unbind reverses all of this
 * and may be called only once per binding.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.learning.app.resources.R;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  /**
   * Kept only so unbind can detach the click listener; start has no field on the activity, so
   * startView is its sole reference.
   */
  private View qibbackView;

  private View startView;

  @UiThread
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.qibback, "field 'qibback' and method 'onClick'");
    target.qibback = Utils.castView(view, R.id.qibback, "field 'qibback'", QMUIAlphaImageButton.class);
    qibbackView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first one
    // finishes dispatching, so a double tap triggers showAd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, androidx.legacy.v4.R.id.start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateActivity target = this.target;
    // A second unbind call finds target already cleared and throws, which also guards the listener
    // removals below from running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.result = null;
    target.qibback = null;

    qibbackView.setOnClickListener(null);
    qibbackView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
