package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_card layout's root and its back, recyclerView and btnAdd views, each looked
 * up once when the binding is built.
 */
public final class ActivityCardBinding implements ViewBinding {
  private final View rootView;
  public final View back;
  public final RecyclerView recyclerView;
  public final View btnAdd;

  private ActivityCardBinding(View rootView) {
    this.rootView = rootView;
    this.back = rootView.findViewById(R.id.back);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.btnAdd = rootView.findViewById(R.id.btnAdd);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent; BaseActivity calls this method by reflection and attaches the root
   * with setContentView.
   */
  public static ActivityCardBinding inflate(LayoutInflater inflater) {
    return new ActivityCardBinding(inflater.inflate(R.layout.activity_card, null, false));
  }
}
