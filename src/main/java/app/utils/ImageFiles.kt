/*
 * Reads a file's bytes and offers text to other apps through the system share chooser.
 */
package app.utils

import android.app.Activity
import android.content.Intent
import java.io.File

object ImageFiles {
    /**
     * A missing path or a directory gives null instead of an exception.
     */
    fun readBytes(path: String): ByteArray? = File(path).takeIf { it.isFile }?.readBytes()

    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}
