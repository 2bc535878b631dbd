package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_dati2 layout's views: a toolbar, a back image, the question text and four
 * option buttons A to D, all bound once at construction.
 */
public final class ActivityDati2Binding implements ViewBinding {
  private final View rootView;
  public final Toolbar toolbar;
  public final ImageView backButton;
  public final TextView questionText;
  public final Button optionA;
  public final Button optionB;
  public final Button optionC;
  public final Button optionD;

  /**
   * A lookup returns null for an id the layout lacks, and a view of a different class fails the
   * generic cast with ClassCastException.
   */
  private ActivityDati2Binding(View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.backButton = rootView.findViewById(R.id.back_button);
    this.questionText = rootView.findViewById(R.id.question_text);
    this.optionA = rootView.findViewById(R.id.option_a);
    this.optionB = rootView.findViewById(R.id.option_b);
    this.optionC = rootView.findViewById(R.id.option_c);
    this.optionD = rootView.findViewById(R.id.option_d);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * BaseActivity finds this method with getMethod("inflate", LayoutInflater), so its name and its
   * single parameter must stay as they are.
   */
  public static ActivityDati2Binding inflate(LayoutInflater inflater) {
    return new ActivityDati2Binding(inflater.inflate(R.layout.activity_dati2, null, false));
  }
}
