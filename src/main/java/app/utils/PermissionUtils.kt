package app.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object PermissionUtils {

    /** Runs [onGranted] at once when all [permissions] are granted, else explains with [msg] and asks for them. */
    fun requestPermission(context: Context, msg: String, tag: String, onGranted: () -> Unit, vararg permissions: String) {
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
                fragment.requestPermissions(arrayOf(*permissions), 1)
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
