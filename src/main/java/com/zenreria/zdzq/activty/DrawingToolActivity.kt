/*
 * A drawing screen that loads a picture from a URL or a blank screen-sized image, overlays a
 * doodle canvas on it and saves the result. Lifecycle order matters: intent extras are read first,
 * then Glide loads the bitmap and attachDoodleView creates the canvas, so doodleView stays null
 * until that load finishes. Button and slider handlers only change pen, eraser, size and colour
 * settings on the canvas. Undo, redo and item state come back through the listener callbacks.
 * Saving checks that state, asks for storage permission and hands the bitmap to onSaved, which
 * writes the file, records a Card and closes the screen.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import app.utils.BitmapSaver
import app.utils.BlankImageSaver
import app.utils.PermissionUtils
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import color.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityDrawingToolBinding
import com.zenreria.zdzq.entity.Card
import com.zenreria.zdzq.util.ThisUtils
import com.zenreria.zdzq.view.ColorPickerDialog
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.concurrent.thread

/**
 * The doodle view calls back through DoodleStateListener, and these callbacks keep canRedo and
 * hasDrawn current for the save check.
 */
class DrawingToolActivity : AdActivity<ActivityDrawingToolBinding>(), ThisUtils.CustomDoodleView.DoodleStateListener {
	
	override fun onRedoEnabledChanged(enabled: Boolean) {
		canRedo = enabled
	}
	
	override fun onTouchStateChanged(touching: Boolean) = Unit
	
	override fun onHasItemsChanged(hasItems: Boolean) {
		hasDrawn = hasItems
	}
	
	private var progressValue = 50
	/**
	 * Multiplier applied to the picked colour's alpha; 1.0 keeps it unchanged.
	 */
	private var alphaScale = 1.0f
	
	
	private var hasDrawn = false      // 是否已绘制
	private var canRedo = false
	
	
	private var emptyText: String = ""
	private var imageUrl: String = ""
	private var doodleView: ThisUtils.CustomDoodleView? = null
	
	private var paintColor = Color.BLACK
	
	companion object {
		private const val EXTRA_TYPE = "TYPE"
		private const val EXTRA_URL = "URL"
		val typeKey: String
			get() = EXTRA_TYPE
		val urlKey: String
			get() = EXTRA_URL
		
		/**
		 * With the defaults, type -1 makes readIntentExtras use the url extra as the image source.
		 */
		fun launch(context: Context, type: Int = -1, url: String = "") {
			AnkoInternals.internalStartActivity(context, DrawingToolActivity::class.java, arrayOf(
				typeKey to type,
				urlKey to url
			)
			)
		}
	}
	
	
	/**
	 * readIntentExtras must run before initDoodle, because loadImage reads imageUrl.
	 */
	override fun initViews() {
		
		initView()
		readIntentExtras()
		
		initDoodle()
		
		initListener()
		setupToolbar()
	}
	
	
	private fun setupToolbar() {
		setupToolbar(binding.toolbar)
	}
	
	private fun initView() {
		
		//返回
		binding.backButton.setOnClickListener { v: View -> onBackClick(v) }
		//保存
		binding.saveButton.setOnClickListener { v: View -> onSaveClick(v) }
		
	}
	
	private fun onBackClick(v: View) {
		finish()
		
	}
	
	private fun onSaveClick(v: View) {
		
		// Saving is allowed when the canvas has items, and also when everything drawn has been
		// undone but can still be redone.
		if (!canRedo && !hasDrawn) {
			showTip(binding.backButton, "您还未开始绘制！")
		} else {
			checkPermission()
		}
		
	}
	
	/**
	 * saveDoodle is passed as the callback that PermissionUtils runs once the storage request goes
	 * through.
	 */
	private fun checkPermission() {
		
		
		PermissionUtils.requestPermission(
			mActivity, "是否授权存储权限，用于文件保存", "DrawingToolActivity",
			{ saveDoodle() },
			Manifest.permission.WRITE_EXTERNAL_STORAGE
		)
		
	}
	
	private fun saveDoodle() {
		// Nothing happens while the image is still loading and doodleView is null; otherwise the
		// file is written in the listener's onSaved.
		doodleView?.save()
		
	}
	
	private fun initListener() {
		initButtonListener()
		initSeekBarListener()
	}
	
	private fun initButtonListener() {
		//清空
		binding.clearButton.setOnClickListener { v: View -> onClearClick(v) }
		//橡皮
		binding.eraserButton.setOnClickListener { v: View -> onEraserToggleClick(v) }
		//颜色
		binding.colorButton.setOnClickListener { v: View -> onColorButtonClick(v) }
	}
	
	private fun onClearClick(v: View) {
		doodleView?.clear()
	}
	
	
	private fun onEraserToggleClick(v: View) {
		toggleEraser()
	}
	
	private fun onColorButtonClick(v: View) {
		showColorPicker()
	}
	
	
	
	
	private fun showColorPicker() {
		ColorPickerDialog().setColor(paintColor)
			.setOnColorSelectedListener { pickedColor ->
				paintColor = pickedColor
				applyPenColor()
			}
			.show(supportFragmentManager, "pickerColor")
	}
	
	
	
	
	private fun initDoodle() {
		//初始化默认为画笔。
		setBrushMode()
		// setBrushMode runs while doodleView is still null, so the pen setup that takes effect
		// comes from onReady after this load.
		loadImage(imageUrl)
	}
	
	
	
	private fun initSeekBarListener() {
		//橡皮大小
		binding.eraserSizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// Size is the progress plus 10, so progress 0 gives 10f and progress 40 gives 50f.
				doodleView?.setSize(progress + 10f)
			}
			
			
			override fun onStartTrackingTouch(seekBar: SeekBar) {}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		})
		
		//画笔大小
		binding.penSizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				doodleView?.setSize(progress + 10f)
			}
			
			override fun onStartTrackingTouch(seekBar: SeekBar) {}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		})
		
		binding.m.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				progressValue = progress
			}
			
			override fun onStartTrackingTouch(seekBar: SeekBar) {}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		}
		)
		
		//透明度
		binding.alphaBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(sb: SeekBar?, alphaProgress: Int, fromUser: Boolean) {
				// The update is posted, so the alpha change and applyPenColor run after this
				// callback returns.
				binding.alphaBar.post {
					
					// Larger progress means more transparent: with max 100, progress 30 gives 0.7,
					// progress 0 gives 1.0 and progress 100 gives 0.
					alphaScale = sb?.let {
						(it.max - alphaProgress) / 100f
					} ?: 1f
					
					applyPenColor()
				}
			}
			
			
			override fun onStartTrackingTouch(sb: SeekBar?) {}
			override fun onStopTrackingTouch(sb: SeekBar?) {}
		})
		
	}
	
	
	// -1: 使用传入的地址；1: 使用生成的图片；其他类型不处理
	private fun readIntentExtras() {
		// With no type extra the default is 0, which takes the else branch and returns, leaving
		// imageUrl unchanged.
		val type = intent.getIntExtra(typeKey, 0)
		
		imageUrl = when (type) {
			-1 -> intent.getStringExtra(urlKey)
			
			1  -> BlankImageSaver.saveScreenSizedBlank(mContext)
			
			else -> return
		}.toString()
	}
	
	private fun loadImage(url: String) {
		Glide.with(this).asBitmap()
			.load(url)
			.into(object : CustomTarget<Bitmap>() {
				// The canvas is only built once a bitmap arrives, so every doodleView call before
				// that is skipped.
				override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

					attachDoodleView(resource)
				}


				override fun onLoadCleared(placeholder: Drawable?) {
				}
			})
	}
	
	private fun setBrushMode() {
		doodleView?.setPen(DoodlePen.BRUSH)
		// Matches the seek bar formula, so the brush size follows the pen slider.
		doodleView?.setSize((binding.penSizeBar.progress + 10).toFloat())
		doodleView?.setEditMode(false)
	}
	
	private fun setEraserMode() {
		// Sets no size; toggleEraser applies the eraser slider's size right after calling this.
		doodleView?.setPen(DoodlePen.ERASER)
		doodleView?.setEditMode(false)
		doodleView?.setShape(DoodleShape.HAND_WRITE)
	}
	
	
	
	
	private fun attachDoodleView(bitmap: Bitmap) {
		// Clearing the container first keeps a repeated load from stacking two canvases.
		binding.doodleLayout.removeAllViews()
		
		doodleView =
			ThisUtils.CustomDoodleView(this, bitmap, object : IDoodleListener {
				override fun onReady(session: IDoodle) {
					println("onReady")
					
					doodleView?.setPen(DoodlePen.BRUSH)
					doodleView?.setEditMode(false)
					doodleView?.setShape(DoodleShape.HAND_WRITE)
					// The starting size is a fixed 10F and does not read penSizeBar, so the two
					// agree only when that bar is at 0.
					doodleView?.setSize(10F)
					doodleView?.setColor(DoodleColor(paintColor))
				}
				
				
				override fun onSaved(doodle: IDoodle, bitmap: Bitmap, runnable: Runnable) {
					println("onSaved")
					
					
					try {
						showLoading("正在保存...")
						// The bitmap is written to disk off the main thread. The loading hint, the
						// Card record and finish() run back on the UI thread only after the path
						// is known. A failed write reports back there too, since the catch below
						// does not reach this thread.
						thread {
							val path = try {
								BitmapSaver.saveBitmap(
									mContext, bitmap, App.context.getSavePath()
								)
							}
							catch (e: Exception) {
								e.printStackTrace()
								runOnUiThread {
									hideLoading()
									showTip(binding.backButton, "保存失败！")
								}
								return@thread
							}
							
							runOnUiThread {
								hideLoading()
								
								val card = Card().apply {
									this.path = path
								}
								
								card.save()
								Toast.makeText(this@DrawingToolActivity, "保存成功~", Toast.LENGTH_SHORT).show()
								finish()
							}
							
						}
					}
					catch (e: Exception) {
						e.printStackTrace()
						hideLoading()
						showTip(binding.backButton, "保存失败！")
						
					}
					
				}
				
				
			})
		// Registers this activity for the redo, touch and item callbacks above, which is what
		// updates the save check.
		doodleView?.setListener(this)
		
		
		binding.doodleLayout.addView(doodleView)
	}
	
	
	private fun applyPenColor() {
		// The picked colour stays as it is, so each slider move scales its alpha afresh.
		val color = ColorUtils.adjustAlpha(paintColor, alphaScale)
		// A new DoodleColor is built on each call from the current paintColor and alphaScale.
		doodleView?.setColor(DoodleColor(color))
	}
	
	private fun toggleEraser() {
		// The selected state is flipped first and then read, so it is the toggle's only record of
		// which mode is on.
		binding.eraserButton.isSelected = !binding.eraserButton.isSelected
		
		if (binding.eraserButton.isSelected) {
			setEraserMode()
			binding.eraserSizeBar.visibility = View.VISIBLE
			doodleView?.setSize((binding.eraserSizeBar.progress + 10).toFloat())
		}
		else {
			setBrushMode()
			binding.eraserSizeBar.visibility = View.INVISIBLE
			// Switching back restores the pen slider's size, so each mode keeps its own size
			// value.
			doodleView?.setSize((binding.penSizeBar.progress + 10).toFloat())
		}
	}
	
}
