package com.zenreria.zdzq.ad

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zenreria.zdzq.base.BaseActivity

/**
 * Screens with ads: showAd plays a full-screen ad and onAdClosed runs the waiting action once it
 * closes, or at once when the screen turns ads off.
 */
abstract class AdActivity<VB : ViewBinding> : BaseActivity<VB>() {

    open fun isAdEnabled(): Boolean {
        return true
    }

    protected fun showAd() {
        if (!isAdEnabled()) {
            onAdClosed()
            return
        }
        val ad = TTFullScreenVideoAd()
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() = Unit
            override fun onAdVideoBarClick() = Unit
            override fun onAdClose() = onAdClosed()
            override fun onVideoComplete() = Unit
            override fun onSkippedVideo() = Unit
        })
        ad.showFullScreenVideoAd(this)
    }

    protected open fun onAdClosed() {}

    /** No banner is filled, so the ad area stays hidden. */
    fun showBannerAd(adLayout: ViewGroup, bannerLayout: ViewGroup?) {
        adLayout.visibility = View.GONE
    }
}
