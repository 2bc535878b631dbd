/*
 * The application object exposes itself through App.context, initialises LitePal and the toast
 * helper, calls seedVideos, and offers settings, clipboard copies and the picture folder. setting
 * checks for a JVM system property first and then falls back to the string resource of the same
 * name. setting needs onCreate to have run first, because context is lateinit until then.
 */
package com.zenreria.zdzq

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Environment
import com.zenreria.zdzq.entity.seedVideos
import org.litepal.LitePal
import toast.ToastUtils

class App : Application() {

    companion object {
        lateinit var context: App
            private set

        /** A service address or key: the Java system property of that name, else the string resource. */
        @JvmStatic
        fun setting(name: String): String {
            // If no string resource has that name, getIdentifier returns 0 and getString throws.
            return System.getProperty(name)
                ?: context.getString(context.resources.getIdentifier(name, "string", context.packageName))
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        LitePal.initialize(this)
        ToastUtils.init(this)
        seedVideos(this)
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtils.show("已复制到剪贴板")
    }

    /** The app's picture folder, created when missing. */
    fun getSavePath(): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        dir.mkdirs()
        return dir.absolutePath
    }
}
