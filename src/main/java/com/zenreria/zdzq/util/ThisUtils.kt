/*
 * Supplies the language choices for picture translation and a drawing board that reports its
 * state. The source list is the target list with an auto-detect entry in front, so a code at index
 * i of the target list sits at index i+1 of the source list. CustomDoodleView lets the doodle base
 * class handle each touch first, then tells an optional listener when a touch starts and ends and
 * whether the board holds any item.
 */
package com.zenreria.zdzq.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import com.zenreria.zdzq.entity.LanguageModel

object ThisUtils {

    /** Languages a picture may be in, auto-detect first; codes as the translation service names them. */
    @JvmStatic
    fun getSourceLanguages(): List<LanguageModel> = listOf(LanguageModel("auto", "自动检测")) + getTargetLanguages()

    /**
     * Builds a new list on each call; a tapped index from a list dialog maps straight onto this
     * order, e.g. index 2 gives "jp".
     */
    @JvmStatic
    fun getTargetLanguages(): List<LanguageModel> = listOf(
        LanguageModel("en", "英语"),
        LanguageModel("zh", "中文"),
        LanguageModel("jp", "日语"),
        LanguageModel("kor", "韩语"),
        LanguageModel("fra", "法语"),
        LanguageModel("de", "德语"),
        LanguageModel("ru", "俄语"),
        LanguageModel("spa", "西班牙语")
    )

    /** The drawing board: reports touching, whether strokes exist and the redo state to its [DoodleStateListener]. */
    @SuppressLint("ViewConstructor", "ClickableViewAccessibility")
    class CustomDoodleView(context: Context, bitmap: Bitmap, listener: IDoodleListener) :
        DoodleView(context, bitmap, listener) {

        interface DoodleStateListener {
            fun onRedoEnabledChanged(enabled: Boolean)
            fun onTouchStateChanged(touching: Boolean)
            fun onHasItemsChanged(hasItems: Boolean)
        }

        // Null until setListener is called, and state changes before then go unreported.
        private var stateListener: DoodleStateListener? = null

        fun setListener(listener: DoodleStateListener) {
            stateListener = listener
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Calling super first means itemCount below is read after the base view has handled
            // this event.
            val handled = super.onTouchEvent(event)
            when (event.action) {
                // event.action is not masked, so second-finger down and up events match no branch
                // and report nothing.
                MotionEvent.ACTION_DOWN -> stateListener?.onTouchStateChanged(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stateListener?.onTouchStateChanged(false)
                    stateListener?.onHasItemsChanged(itemCount > 0)
                }
            }
            return handled
        }

        // Clearing also drops what could be redone.
        override fun clear() {
            super.clear()
            stateListener?.onHasItemsChanged(false)
            stateListener?.onRedoEnabledChanged(false)
        }
    }
}
