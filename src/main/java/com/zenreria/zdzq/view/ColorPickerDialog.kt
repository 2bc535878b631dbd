/*
 * Builds a horizontal row of seven square colour swatches in code and outlines the one equal to
 * the chosen colour. A tap passes that swatch's colour to the listener and then closes the dialog.
 * Both setters return the dialog for chaining; setColor must run before the view is created,
 * because onCreateView reads the colour only then.
 */
package com.zenreria.zdzq.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/** Shows a row of colour swatches and hands the tapped one to the listener. */
class ColorPickerDialog : DialogFragment() {
    /**
     * Black unless setColor is called, so black is outlined by default.
     */
    private var selectedColor = Color.BLACK
    /**
     * A no-op, so a tap with no listener set just closes the dialog.
     */
    private var listener: (Int) -> Unit = {}

    fun setColor(color: Int) = apply { selectedColor = color }

    fun setOnColorSelectedListener(listener: (Int) -> Unit) = apply { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val row = LinearLayout(requireContext())
        // 40 dp in pixels; at density 2.0 each swatch is 80 px square and the outline is 10 px
        // wide.
        val size = (40 * resources.displayMetrics.density).toInt()
        for (swatch in SWATCHES) {
            row.addView(View(requireContext()).apply {
                // The current colour is outlined.
                background = GradientDrawable().apply {
                    setColor(swatch)
                    if (swatch == selectedColor) setStroke(size / 8, Color.GRAY)
                }
                setOnClickListener {
                    listener(swatch)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(size, size))
        }
        return row
    }

    companion object {
        private val SWATCHES = intArrayOf(
            Color.BLACK, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW, Color.rgb(76, 175, 80), Color.BLUE, Color.MAGENTA
        )
    }
}
