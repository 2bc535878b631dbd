/*
 * Writes a bitmap into a folder as a PNG file and turns base64 text back into a bitmap.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {

    fun saveBitmap(context: Context, bitmap: Bitmap, dir: String): String {
        // The name is the current time in milliseconds plus .png, so two saves within one
        // millisecond share a name and the second overwrites the first.
        val file = File(dir, "${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    fun base64ToBitmap(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
