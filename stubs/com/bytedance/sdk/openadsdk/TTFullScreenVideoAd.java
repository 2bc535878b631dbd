// Stand-in for the ad SDK's full-screen video ad: there is no ad content, so showing it reports show
// and then close at once, through the bridge's sender (x.j.xt.j.j_2) into its receiver (x.j.j.j.j_2).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void showFullScreenVideoAd(Activity activity) {
        com.bytedance.sdk.openadsdk.x.j.xt.j.j_2 sender = new com.bytedance.sdk.openadsdk.x.j.xt.j.j_2(
                new com.bytedance.sdk.openadsdk.x.j.j.j.j_2(listener));
        sender.j();
        sender.cw();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
