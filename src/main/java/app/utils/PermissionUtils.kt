package app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object PermissionUtils {

    /** Runs [onGranted] at once when all [permissions] are granted, else explains with [msg] and asks for them. */
    fun requestPermission(context: Context, msg: String, tag: String, onGranted: () -> Unit, vararg requested: String) {
        // From Android 10 the app's own folders and MediaStore need no storage permission (from 13 it is never granted).
        val permissions = requested.filter {
            it != Manifest.permission.WRITE_EXTERNAL_STORAGE || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        }
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        QMUIDialog.MessageDialogBuilder(context).setMessage(msg)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("授权") { dialog, _ ->
                dialog.dismiss()
                val fragment = PermissionFragment()
                fragment.onGranted = onGranted
                (context as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, tag).commitNow()
                fragment.requestPermissions(permissions.toTypedArray(), 1)
            }
            .show()
    }

    /** Headless fragment that receives the permission result. */
    class PermissionFragment : Fragment() {
        var onGranted: () -> Unit = {}

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted()
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
