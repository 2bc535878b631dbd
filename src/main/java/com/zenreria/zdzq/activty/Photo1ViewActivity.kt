/*
 * Shows a swipeable set of images, given as URL strings or drawable resource ids, and saves the
 * one on screen as a JPEG. Callers open it through start, which packs both lists into intent
 * extras; initViews reads them back into the two lists, which must be filled before setupAdapter
 * passes them to the pager. The download button asks for storage permission and then calls
 * saveCurrentImage. That method picks a URL, which Glide decodes into a Bitmap, or else a resource
 * id, which is decoded directly; both paths end in saveBitmap.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.PhotoPagerAdapter
import com.zenreria.zdzq.databinding.ActivityPhoto1ViewBinding
import org.jetbrains.anko.startActivity
import toast.ToastUtils
import app.utils.PermissionUtils
import utils.singleClick
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Photo1ViewActivity : AdActivity<ActivityPhoto1ViewBinding>() {
    /**
     * Pager positions index into both lists; a URL at a position takes precedence over a resource
     * id at the same position.
     */
    private lateinit var imageUrls: List<String>
    private lateinit var imageResIds: List<Int>
    
    companion object {
        fun start(
            context: Context,
            imageUrls: List<String> = listOf(),
            imageResIds: List<Int>? = listOf()
        ) {
            // URLs travel as a String array and ids as an IntArray; a null id list puts a null
            // extra, which initViews reads back as an empty list.
            context.startActivity<Photo1ViewActivity>(
                
                    EXTRA_IMAGE_URLS to imageUrls.toTypedArray(),
                    EXTRA_IMAGE_RES_IDS to imageResIds?.toIntArray()
                
            )
        }
        
        const val EXTRA_IMAGE_RES_IDS = "extra_image_res_ids"
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
    }
    
    override fun initViews() {
        
        // A missing extra becomes an empty list, so the lateinit fields are always set before
        // setupAdapter or saveCurrentImage reads them.
        imageUrls =
            intent.getStringArrayExtra(EXTRA_IMAGE_URLS)?.toList() ?: listOf()
        imageResIds =
            intent.getIntArrayExtra(EXTRA_IMAGE_RES_IDS)?.toList() ?: listOf()
        
        
        binding.backButton.setOnClickListener {
            onBackClick(it)
            
        }
        binding.downloadButton.singleClick {
            PermissionUtils.requestPermission(
                mContext,
                "请求存储权限:保存图片",
                "PhotoViewActivity_downloadButton",
                {
                    saveCurrentImage()
                },
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
        setupAdapter()
    }
    
    private fun onBackClick(view: View) {
        finish()
    }
    
    private fun saveBitmap(resource: Bitmap) {
        // The directory is created when absent, and each save gets a new file named by the current
        // millisecond count plus ".jpg".
        val filePath = App.context.getSavePath()
        val file: File = File(filePath)
        if (!file.exists())
            file.mkdir()
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val mFile: File = File(file, fileName)
        
        try {
            // use closes the stream whether compress succeeds or throws; quality 100 is the JPEG
            // maximum.
            FileOutputStream(mFile).use { fos ->
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            
            //保存图片后发送广播通知更新图库
            ToastUtils.show("图片保存成功~")
            
            MediaUtils.refreshSystemMedia(mContext, App.context.getSavePath())
            
        } catch (e: IOException) {
            e.printStackTrace()
            // A file left after a failed write is removed so no broken image stays in the save
            // folder.
            mFile.delete()
            ToastUtils.show("图片保存失败")
        }
    }
    
    private fun loadImage(imageUrl: String) {
        // The image is loaded again as a Bitmap, because the pager's view does not hand one back;
        // saving starts only once the decode is ready.
        Glide.with(this).asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    //要想要将这张图片保存到本地，还是得拿到他的 Bitmap 对象才行。
                    saveBitmap(resource)
                }
                
                // Nothing keeps the bitmap after saveBitmap, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                
                }
            })
    }
    
    private fun saveCurrentImage() {
        val currentIndex = binding.viewPager.currentItem
        // Example: with 2 URLs and 3 ids at index 2, imageUrl is null and imageResId is
        // imageResIds[2], so the resource is decoded and saved.
        val imageUrl = if (currentIndex < imageUrls.size) imageUrls[currentIndex] else null
        // -1 marks that neither list has an entry at this index, and in that case nothing is
        // saved.
        val imageResId = if (currentIndex < imageResIds.size) imageResIds[currentIndex] else -1
        
        if (imageUrl != null) {
            loadImage(imageUrl)
        } else if (imageResId != -1) {
            saveBitmap(BitmapFactory.decodeResource(resources, imageResId)!!)
        }
    }
    
    private fun setupAdapter() {
        val adapter = PhotoPagerAdapter(
            this@Photo1ViewActivity,
            imageUrls,
            imageResIds
        )
        binding.viewPager.adapter = adapter
    }
}
