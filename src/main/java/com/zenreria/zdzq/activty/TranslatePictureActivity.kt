/*
 * Sends a photo to BaiduTranslate for image translation, shows the returned picture and lets the
 * user export it. start packs the path and both language codes into extras, and initViews checks
 * them before translating. A result with error_code 0 is decoded from base64 into a Bitmap, shown,
 * and bound to the save button. The save button asks for storage permission and then writes the
 * file on a background thread, which posts its result back to the UI thread. Any missing input,
 * service error or parse failure shows a message and closes the screen.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import baiduapi.BaiduTranslate
import baiduapi.ResultCallback
import com.google.gson.Gson
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityTranslatePictureBinding
import com.zenreria.zdzq.entity.PictureTranslateModel
import org.jetbrains.anko.startActivity
import toast.ToastUtils
import app.utils.BitmapSaver
import app.utils.PermissionUtils

/**
 * @title: 图片翻译结果
 */
class TranslatePictureActivity : AdActivity<ActivityTranslatePictureBinding>() {
    companion object {
        fun  start(context: Context?, path: String, lFrom: String, lTo: String) {
            // With a null context nothing is started.
            context?.startActivity<TranslatePictureActivity>(
                    "picturePath" to path,
                    "languageFrom" to lFrom,
                    "languageTo" to lTo
            )
        }
    }

    override fun initViews() {
        binding.topBar.setTitle("图片翻译")
        binding.topBar.addLeftBackImageButton().setOnClickListener{
            onBackClick(it)
        }

        val picturePath = intent.getStringExtra("picturePath")
        val languageFrom = intent.getStringExtra("languageFrom")
        val languageTo = intent.getStringExtra("languageTo")
        // All three values are needed; if any is null or empty, the screen closes before a request
        // is sent, and return keeps the code below from running.
        if(picturePath.isNullOrEmpty() || languageFrom.isNullOrEmpty() || languageTo.isNullOrEmpty()){
            ToastUtils.show("翻译参数错误")
            finish()
            return
        }

        translateImage(picturePath,languageFrom,languageTo)
        showBannerAd(binding.adLayout,binding.bannerLayout)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun translateImage(picturePath: String, languageFrom: String, languageTo: String) {
        // The loading dialog stays up until one of the two callbacks hides it.
        showLoading("正在翻译...")
        BaiduTranslate.translatePicture(this, picturePath, languageFrom, languageTo, object : ResultCallback {
            override fun onError(msg: String) {
                hideLoading()
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(result: String) {
                hideLoading()
                try {
                    // The fromJson call or a missing data field can throw here; the catch below
                    // covers both and closes the screen.
                    val rslt = Gson().fromJson(result, PictureTranslateModel::class.java)
                    if (rslt.getError_code() == 0) {
                        // The translated picture comes back as base64 text in the pasteImg field
                        // and is turned back into a Bitmap for display.
                        val bitmap = BitmapSaver.base64ToBitmap(rslt.getData().getPasteImg())
                        binding.resultImage.setImageBitmap(bitmap)
                        binding.saveButton.visibility = View.VISIBLE
                        // The listener is set only here, so the save button works only after a
                        // successful translation and always exports that decoded bitmap.
                        binding.saveButton.setOnClickListener {
                            onSaveClick(bitmap,it)
                        }
                    } else {
                        // A nonzero error_code shows the service's own message and closes the
                        // screen.
                        Toast.makeText(mContext, rslt.getError_msg(), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(mContext, "识别失败！", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })
    }
    private fun onSaveClick(bitmap: Bitmap, view: View) {
        PermissionUtils.requestPermission(
            mContext,
            "请求读取存储权限:导出图片",
            "TranslatePictureActivity",
            {
                startExport(bitmap)
            },
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

    }
    private fun startExport(bitmap: Bitmap) {
        showLoading("导出中...")
        // Writing the file runs on a new thread so the UI thread is not blocked; exportImage must
        // go back to the UI thread for any view or toast work.
        Thread { exportImage(bitmap) }.start()
    }

    private fun exportImage(bitmap: Bitmap) {
        try {
            BitmapSaver.saveBitmap(mContext, bitmap, App.context.getSavePath())
        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                hideLoading()
                Toast.makeText(mContext, "图片导出失败", Toast.LENGTH_SHORT).show()
            }
            // Returning here keeps the success path from running after a failed export, so exactly
            // one message is shown.
            return
        }
        // Runs only when saveBitmap returned without throwing.
        runOnUiThread { onExportDone() }
    }

    private fun onExportDone() {
        hideLoading()
        Toast.makeText(mContext, "图片导出成功~", Toast.LENGTH_SHORT).show()
    }
}
