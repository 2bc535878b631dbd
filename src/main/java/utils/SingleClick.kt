package utils

import android.os.SystemClock
import android.view.View

private const val INTERVAL = 500L

/** Runs [action] on a click, ignoring another click on this view within 500 ms. */
fun View.singleClick(action: (View) -> Unit) {
    var lastClickTime = -INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now
            action(it)
        }
    }
}
