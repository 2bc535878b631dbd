package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prkuzp.knlcnx.ehfygshjjay.R;

/**
 * Holds the activity_photograph layout: a TextureView, back and capture TextViews, a flash image,
 * a language row with from, to and swap texts, and the adLayout and bannerLayout frames.
 */
public final class ActivityPhotographBinding implements ViewBinding {
  private final View rootView;
  /**
   * A TextureView gets its SurfaceTexture only when its listener reports the surface as available,
   * not when the binding is built.
   */
  public final TextureView textureView;
  public final TextView backButton;
  public final ImageView flashButton;
  public final TextView captureButton;
  public final LinearLayout languageLayout;
  public final TextView languageFromText;
  public final TextView languageToText;
  public final TextView swapButton;
  /**
   * adLayout and bannerLayout fit the two ViewGroup parameters of AdActivity.showBannerAd, which
   * hides the first one.
   */
  public final FrameLayout adLayout;
  public final FrameLayout bannerLayout;

  /**
   * Each lookup runs once; a missing id leaves its field null, and a view of another class fails
   * the cast.
   */
  private ActivityPhotographBinding(View rootView) {
    this.rootView = rootView;
    this.textureView = rootView.findViewById(R.id.textureView);
    this.backButton = rootView.findViewById(R.id.backButton);
    this.flashButton = rootView.findViewById(R.id.flashButton);
    this.captureButton = rootView.findViewById(R.id.captureButton);
    this.languageLayout = rootView.findViewById(R.id.languageLayout);
    this.languageFromText = rootView.findViewById(R.id.languageFromText);
    this.languageToText = rootView.findViewById(R.id.languageToText);
    this.swapButton = rootView.findViewById(R.id.swapButton);
    this.adLayout = rootView.findViewById(R.id.adLayout);
    this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityPhotographBinding inflate(LayoutInflater inflater) {
    return new ActivityPhotographBinding(inflater.inflate(R.layout.activity_photograph, null, false));
  }
}
