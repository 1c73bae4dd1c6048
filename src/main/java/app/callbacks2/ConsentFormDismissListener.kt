/*
 * Reacts to a dismissed consent form, and kind decides how target is treated: with kind 0 a
 * preferences activity shows any form error, and with every other kind the error, null or not,
 * goes to a main-activity listener.
 */
package app.callbacks2

import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import app.home.MainActivityListener

class ConsentFormDismissListener(
    val target: Any?,
    val kind: Int,
) : ConsentForm.OnConsentFormDismissedListener {


    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {
            0 -> run {
                val activity = target as UserPreferencesActivity
                // No toast appears when the form closed without an error.
                if (formError != null) {
                    Toast.makeText(
                        activity,
                        formError.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> (target as MainActivityListener).onConsentInfoUpdated(formError)
        }
    }
}
