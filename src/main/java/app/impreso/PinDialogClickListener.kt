/*
 * Passes the pin typed in pinInput to the data source's loadPrintEdition when a dialog button is
 * pressed, logging a masked placeholder instead of the pin; which is not checked, so any button
 * triggers it.
 */
package app.impreso

import android.content.DialogInterface
import android.widget.EditText
import logging.AppLogger

class PinDialogClickListener(
    val pinInput: EditText,
    val fragment: PrintEditionsFragment
): DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppLogger.log("PIN: ***")
        fragment.edicionImpresaViewModel.repository.dataSource.loadPrintEdition(pinInput.text.toString())
    }
}
