/*
 * Runs a camera preview on a TextureView, saves JPEG stills to the app cache and switches the
 * torch, using the android.hardware.Camera API. startPreview must come first, because it opens the
 * camera and stores it. takePicture, setFlash and release act on that stored camera and do nothing
 * while it is null. Each capture goes to a new timestamped file whose path is passed to the
 * listener, if one is set.
 */
package utils

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import java.io.File

class CameraHelper(private val activity: Activity, private val textureView: TextureView) {

    interface OnPictureTakenListener {
        fun onPictureTaken(picturePath: String)
    }

    private var camera: Camera? = null
    private var onPictureTakenListener: OnPictureTakenListener? = null

    fun setOnPictureTakenListener(listener: OnPictureTakenListener) {
        onPictureTakenListener = listener
    }

    fun startPreview() {
        // With no argument this opens the first back-facing camera.
        val camera = Camera.open()
        // Portrait screen: the preview and the saved picture are turned upright.
        camera.setDisplayOrientation(90)
        // parameters returns a copy, so changes apply only when assigned back; setFlash follows
        // the same pattern.
        camera.parameters = camera.parameters.apply { setRotation(90) }
        this.camera = camera
        // If the surface already exists the preview starts now; otherwise it starts when the
        // TextureView reports its surface.
        if (textureView.isAvailable) {
            previewOn(textureView.surfaceTexture!!)
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = previewOn(surface)
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the surface texture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    private fun previewOn(surface: SurfaceTexture) {
        camera?.setPreviewTexture(surface)
        camera?.startPreview()
    }

    fun takePicture() {
        camera?.takePicture(null, null) { data, _ ->
            val file = File(activity.cacheDir, "photograph_${System.currentTimeMillis()}.jpg")
            file.writeBytes(data)
            onPictureTakenListener?.onPictureTaken(file.absolutePath)
        }
    }

    fun setFlash(on: Boolean) {
        val parameters = camera?.parameters ?: return
        // TORCH keeps the light on continuously rather than firing only at capture.
        parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        camera?.parameters = parameters
    }

    fun release() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }
}
