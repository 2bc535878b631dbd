/*
 * Renders a solid white PNG into the app cache directory and returns its absolute path, or null if
 * creating, drawing or writing it throws; the screen-sized entry point takes its width and height
 * in pixels from the display metrics.
 */
package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream

object BlankImageSaver {

    @JvmStatic
    fun saveScreenSizedBlank(context: Context): String? {
        val dm = context.resources.displayMetrics
        return saveBlankImage(context, dm.widthPixels, dm.heightPixels)
    }

    @JvmStatic
    fun saveBlankImage(
        context: Context,
        width: Int,
        height: Int,
        fileName: String = "white_board"
    ): String? {
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(Color.WHITE)
            // Reusing a fileName overwrites the earlier cache file; the default gives
            // white_board.png.
            val file = File(context.cacheDir, "$fileName.png")
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            // The bitmap is recycled only on success, after its bytes are on disk.
            bitmap.recycle()
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
