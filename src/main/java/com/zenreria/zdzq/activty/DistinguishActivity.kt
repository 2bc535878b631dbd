/*
 * Shows a picture passed by path and runs text recognition on it, filling the text field with the
 * result so it can be copied or shared. Bytes are read on a worker thread and Base64-encoded
 * there, and the OCR call is then started on the main thread. Its callback hides the loading view
 * and shows either the text or a tip.
 */
package com.zenreria.zdzq.activty

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import baiduapi.BaiduOcr
import baiduapi.ImageEncoder
import baiduapi.ResultCallback
import com.bumptech.glide.Glide
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityDistinguishBinding
import kotlin.concurrent.thread
import app.utils.ImageFiles
import app.utils.PreferenceStore

class DistinguishActivity : AdActivity<ActivityDistinguishBinding>() {

    // 计算TextView是否可滚动（文字是否超出框内）
    private fun TextView.isTextScrollable(): Boolean {
        val textHeight = this.layout.height
        val height = this.height - this.compoundPaddingTop - this.compoundPaddingBottom
        val maxScrollY = textHeight - height
        // With text 500px tall in a 300px inner box, maxScrollY is 200, and scrollY 0 passes 0 <
        // 199, so the result is true; with text shorter than the box, maxScrollY is negative and
        // scrollY 0 gives false.
        return maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1)
    }

    private fun recognizeImage(filePath: String) {
        val preferenceStore = PreferenceStore(mActivity, "sp")
        // Each attempt bumps the "times" count in the "sp" store before the file is read, so a
        // failed read is counted too.
        val times = preferenceStore.getInt("times", 1)
        preferenceStore.putInt("times", times + 1)
        showLoading("正在提取...")
        // 识别图片文字逻辑：后台读取图片，再在主线程发起识别
        thread {
            val bytes = ImageFiles.readBytes(filePath)
            if (bytes == null) {
                // Views may only be touched on the main thread, so the error path hops back before
                // dismissing the loader.
                runOnUiThread {
                    hideLoading()
                    showTip(mBinding.topBar, "文件错误")
                }
            } else {
                val base64 = ImageEncoder.encode(bytes)
                runOnUiThread {
                    BaiduOcr.recognize(this, base64, object : ResultCallback {

                        override fun onSuccess(result: String) {
                            hideLoading()
                            if (result.isEmpty()) {
                                showTip(mBinding.topBar, "未识别到内容")
                            } else {
                                mBinding.content.setText(result)
                            }
                        }

                        override fun onError(msg: String) {
                            hideLoading()
                            showTip(mBinding.topBar, msg)
                        }

                    })
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    // 触摸事件处理，解决文字滑动与父布局滑动冲突
    private fun onTextTouch(view: View, event: MotionEvent): Boolean {
        if (mBinding.content.isTextScrollable()) {
            // While the text can scroll, the parent is told not to intercept, so drags move the
            // text instead of the page. The hold is released on ACTION_UP, and returning false
            // leaves the event to the TextView's own handling.
            mBinding.content.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                mBinding.content.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun copyText(view: View) {
        val text = mBinding.content.text.toString()
        if (text.isEmpty()) {
            showTip(mBinding.topBar, "无内容可复制")
        } else {
            App.context.copyToClipboard(text)
        }
    }

    private fun shareText(view: View) {
        val text = mBinding.content.text.toString()
        if (text.isEmpty()) {
            showTip(mBinding.topBar, "无内容可分享")
        } else {
            ImageFiles.shareText(this, text)
        }
    }

    override fun initViews() {
        mBinding.topBar.setTitle("文字识别")
        mBinding.topBar.addLeftBackImageButton().setOnClickListener {s->
            onBackClick(s)
        }
        val filePath = intent.getStringExtra("PicturePath")
        // Without a path there is nothing to load or recognise, so the screen closes before Glide
        // or OCR run.
        if (filePath == null || filePath.isEmpty()) {
            finish()
            return
        }
        Glide.with(this)
            .load(filePath)
            .into(mBinding.image)
        recognizeImage(filePath)
        mBinding.content.setOnTouchListener { v, event -> onTextTouch(v, event) }
        mBinding.copy.setOnClickListener {s ->
            copyText(s)
        }
        mBinding.share.setOnClickListener {s->
            shareText(s)
        }
        showBannerAd(mBinding.bannerView, findViewById<ViewGroup>(R.id.bannerView2))
    }
}
