package dialog

import android.content.Context
import android.content.DialogInterface
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/** A QMUI menu dialog listing the items; the listener gets the index of the tapped one. */
class ListDialogBuilder(context: Context) {
    private val builder = QMUIDialog.MenuDialogBuilder(context)

    fun addItems(items: List<*>, listener: DialogInterface.OnClickListener): ListDialogBuilder {
        builder.addItems(items.map { it.toString() }.toTypedArray(), listener)
        return this
    }

    fun show(): QMUIDialog = builder.show()
}
