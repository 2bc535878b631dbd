/*
 * Lays the node out as a horizontal row: its text first, then a vertical column of children to its
 * right, with an 80 px gap that leaves room for the lines. Children are only added through
 * addChildNode, which returns the new node so callers can build deeper levels on it. dispatchDraw
 * paints the lines after the children and converts each child's text position into this node's
 * coordinates.
 */
package com.zenreria.zdzq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * A mind-map node: its text, with its child nodes in a column beside it, each joined to it by a
 * line. A long press on the text edits it in a small dialog.
 */
class MindMapNodeView(context: Context) : LinearLayout(context) {

    private val textView = TextView(context)
    private val childLayout = LinearLayout(context)
    private val linePaint = Paint().apply {
        color = Color.GRAY
        strokeWidth = 3f
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(24, 12, 24, 12)
        textView.setTextColor(Color.BLACK)
        textView.setBackgroundColor(0xFFBBDEFB.toInt())
        textView.setOnLongClickListener {
            showEditDialog()
            true
        }
        addView(textView)
        childLayout.orientation = VERTICAL
        // LinearLayout defaults to horizontal, so this column sits to the right of the text.
        addView(childLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { leftMargin = 80 })
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setTextSize(size: Float) {
        textView.textSize = size
    }

    fun addChildNode(text: CharSequence): MindMapNodeView {
        val child = MindMapNodeView(context)
        child.setText(text)
        childLayout.addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 16 })
        return child
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the lines land on top of them.
        super.dispatchDraw(canvas)
        for (i in 0 until childLayout.childCount) {
            // The cast holds because childLayout is private and only addChildNode adds to it.
            val child = childLayout.getChildAt(i) as MindMapNodeView
            // Child bounds are relative to childLayout, so its left and top are added. For
            // example, with text 200 px wide, childLayout.left is 280, and the line runs from x
            // 200 to x 280 at the child text's left edge.
            canvas.drawLine(
                textView.right.toFloat(), (textView.top + textView.bottom) / 2f,
                (childLayout.left + child.left + child.textView.left).toFloat(),
                childLayout.top + child.top + (child.textView.top + child.textView.bottom) / 2f,
                linePaint
            )
        }
    }

    private fun showEditDialog() {
        val editText = EditText(context)
        editText.setText(textView.text)
        AlertDialog.Builder(context)
            .setTitle("编辑节点")
            .setView(editText)
            .setPositiveButton("确定") { _, _ -> setText(editText.text.toString()) }
            .setNegativeButton("取消", null)
            .show()
    }
}
