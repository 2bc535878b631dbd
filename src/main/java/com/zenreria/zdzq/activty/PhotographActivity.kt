/*
 * Runs a camera preview on a TextureView and takes one photo, which is then sent on for
 * recognition or translation. The int extra "TYPE" selects the mode: 0 hides the language row and
 * opens DistinguishActivity with the picture path, and any other value keeps the language pickers
 * and opens TranslatePictureActivity with the chosen codes. The source and target codes live in
 * two fields. The dialogs and the swap button change each code together with its label. The camera
 * helper is created in initViews and released in onDestroy, and the screen closes itself once a
 * picture is taken.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPhotographBinding
import com.zenreria.zdzq.util.ThisUtils
import dialog.ListDialogBuilder
import utils.CameraHelper

/**
 * @title: 拍照
 */
class PhotographActivity : AdActivity<ActivityPhotographBinding>() {

    private var cameraHelper: CameraHelper? = null
    /**
     * "auto" is the starting source code; onSwapLangClick refuses to swap while it is selected, so
     * it never moves to the target side.
     */
    private var languageFrom = "auto"
    private var languageTo = "en"
    // 是否开启广告
    override fun isAdEnabled(): Boolean {
        // Returns false to turn ads off for this screen.
        return false
    }

    override fun initViews() {
        // A missing extra gives 1, so the translation mode is the default.
        val type = intent.getIntExtra("TYPE", 1) //0 拍照识别，其他

        binding.languageLayout.isGone = type == 0

        cameraHelper = CameraHelper(this, binding.textureView)
        cameraHelper?.startPreview()
        cameraHelper?.setOnPictureTakenListener(object : CameraHelper.OnPictureTakenListener {
            override fun onPictureTaken(picturePath: String) {
                if (type == 0) {
                    startActivity(
                        Intent(
                            mActivity,
                            DistinguishActivity::class.java
                        ).putExtra("PicturePath", picturePath)
                    )
                } else {
                    TranslatePictureActivity.start(mContext,picturePath,languageFrom,languageTo)
                }
                // Each capture ends this screen, so the camera gets released through onDestroy
                // right after handing off the path.
                finish()
            }
        })

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.flashButton.setOnClickListener {
            onFlashClick(it)
        }
        binding.captureButton.setOnClickListener {
            onCaptureClick(it)
        }
        if (type != 0)
            bindLanguageClicks()
        showBannerAd(binding.adLayout,binding.bannerLayout)
    }
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFlashClick(view: View) {
        // The button's selected state is what records the flash setting; the icon and the camera
        // flash are both set from it.
        binding.flashButton.isSelected = !binding.flashButton.isSelected
        if (binding.flashButton.isSelected) {
            binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_t)
            cameraHelper?.setFlash(true)
        } else {
            binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_f)
            cameraHelper?.setFlash(false)
        }
    }

    private fun onCaptureClick(view: View) {
        cameraHelper?.takePicture()
    }
    private fun bindLanguageClicks() {
        binding.languageFromText.setOnClickListener {
            onSourceLangClick(it)
        }
        binding.languageToText.setOnClickListener {
            onTargetLangClick(it)
        }
        binding.swapButton.setOnClickListener {
            onSwapLangClick(it)
        }
    }

    private fun onSourceLangClick(view: View) {
        ListDialogBuilder(this).addItems(
            ThisUtils.getSourceLanguages(),
            {dialog, which ->
                dialog.dismiss()  //关闭弹窗
                // The tapped index is looked up in a new call to getSourceLanguages, which relies
                // on that list coming back in the same order the dialog showed.
                val lang = ThisUtils.getSourceLanguages().get(which)
                languageFrom = lang.getCode()
                binding.languageFromText.setText(lang.getTitle())
            }
        ).show()
    }

    private fun onTargetLangClick(view: View) {
        ListDialogBuilder(this).addItems(
            ThisUtils.getTargetLanguages(),
            {dialog, which ->
                dialog.dismiss()  //关闭弹窗
                val lang = ThisUtils.getTargetLanguages().get(which)
                languageTo = lang.getCode()
                binding.languageToText.setText(lang.getTitle())
            }
        ).show()
    }

    private fun onSwapLangClick(view: View) {
        // Stops the swap while the source is "auto", so that value never becomes the target.
        if (languageFrom == "auto")
            return
        val temp = languageFrom
        // The old source code and label are kept first, because the next lines overwrite them with
        // the target's values.
        val tempTxt = binding.languageFromText.text.toString()
        binding.languageFromText.setText(binding.languageToText.text)
        binding.languageToText.setText(tempTxt)
        languageFrom = languageTo
        languageTo = temp
        // 交换   languageFrom 和 languageTo
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the camera, and setting the field to null keeps later calls through the safe-call
        // operator from reaching a released helper.
        cameraHelper?.release()
        cameraHelper = null
    }
}
