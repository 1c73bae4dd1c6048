package app.callbacks2

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog.
 */
class CancelDialogListener(private val kind: Int = 0) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
