/*
 * Shows a small demo mind map, a root node with two child branches in mindMapLayout, and can save
 * that layout to the photo gallery. The Save button passes a callback to
 * PermissionUtils.requestPermission with the write-storage permission. The callback draws the
 * layout into a bitmap and inserts it into MediaStore as a JPEG. On success the page shows a toast
 * and closes; on failure it shows a toast.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import app.utils.PermissionUtils
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityMindMapBinding
import com.zenreria.zdzq.view.MindMapNodeView
import java.io.IOException

/**
 * 思维导图：根主题 + 分支节点演示，可将导图保存到相册
 */
class MindMapActivity : AdActivity<ActivityMindMapBinding>() {

    override fun initViews() {
        mBinding.topBar.setTitle("思维导图")
        mBinding.topBar.addLeftBackImageButton().setOnClickListener { onBackClick(it) }
        mBinding.topBar.addRightTextButton("保存", R.id.topbar_right_btn)
            .setOnClickListener { onSaveClick(mBinding, it) }

        // 在容器里添加 1 个根主题节点 view，再添加 2 个分支节点
        val root = MindMapNodeView(mContext).apply {
            setText("中心主题")
            setTextSize(18f)
        }
        mBinding.mindMapLayout.addView(root)
        root.addChildNode("分支主题 1")
        root.addChildNode("长按编辑 2")
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSaveClick(binding: ActivityMindMapBinding, v: View) {
        saveViewToGallery(binding.mindMapLayout)
    }

    private fun saveScreenshot(view: View) {
        val bitmap = captureViewBitmap(view)
        // The display name uses the current time in milliseconds to keep each save distinct.
        val uri = saveBitmapToGallery(this, bitmap, "screenshot_${System.currentTimeMillis()}")
        if (uri != null) {
            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the new image URI, or null on failure. On Android Q and later the row is inserted
     * with IS_PENDING set, so the image stays hidden until the write is done and the flag is
     * cleared.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, displayName: String): Uri? {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // If the insert returns null, no row exists and the method returns null at once.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return null

        return try {
            resolver.openOutputStream(uri)?.use { out ->
                val compressed = bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 90, out
                )
                // A failed compress is turned into an exception so that the catch removes the row
                // that was inserted.
                if (!compressed) {
                    throw IOException("Failed to save bitmap")
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            uri
        } catch (e: Exception) {
            // Deletes the inserted row so that a failed write leaves no empty gallery entry.
            resolver.delete(uri, null, null)
            e.printStackTrace()
            null
        }
    }

    fun captureViewBitmap(view: View): Bitmap {
        // Uses the view's current laid-out size; Bitmap.createBitmap throws if the width or height
        // is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun saveViewToGallery(view: View) {
        // The screenshot callback is handed to PermissionUtils together with the write-storage
        // permission, a title and this activity's tag.
        PermissionUtils.requestPermission(
            mActivity,
            "保存思维导图",
            "MindMapActivity",
            { saveScreenshot(view) },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
