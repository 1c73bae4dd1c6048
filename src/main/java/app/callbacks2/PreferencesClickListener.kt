/*
 * Handles clicks on the preferences screen, with action picking the result. It closes the
 * activity, opens the font size settings, shows a start-from channel dialog or a theme dialog, or
 * shows the privacy options form for any other value. Dialogs are built fresh on every click.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.ump.UserMessagingPlatform
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.preferences.FontSizeActivity
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import kotlin.jvm.internal.Ref

class PreferencesClickListener (private val activity: UserPreferencesActivity, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                this.activity.finish()
            }
            1 -> {
                val intent = Intent(activity, FontSizeActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                // The preferences are opened by the name in abc_pref, private to the app, and
                // handed to StartFromDialogListener for saving the choice.
                val sharedPref = activity.getSharedPreferences(
                    activity.getString(R.string.abc_pref), Context.MODE_PRIVATE)
                val alert = AlertDialog.Builder(activity, R.style.AlertDialogStyle).apply {
                    setTitle("Iniciar en")
                }

                // One IntRef is shared by the list listener and the confirm button, so confirming
                // reads whatever element holds at that moment. No row is preselected (-1) and
                // element starts at 0, so if nothing writes to it, confirming stores index 0.
                val index = Ref.IntRef()
                alert.setSingleChoiceItems(activity.channelNames, -1,
                    ThemeChoiceListener(index, 1)
                )
                alert.setPositiveButton("Confirmar", StartFromDialogListener(index, sharedPref, activity))
                alert.setNegativeButton("CANCELAR", CancelDialogListener(0))

                val dialog = alert.create()
                dialog.show()
            }
            3 -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Escoge un tema para la App")

                // No buttons are added; a row tap goes straight to ThemeChoiceListener.
                builder.setSingleChoiceItems(activity.themeNames, -1, ThemeChoiceListener(activity, 0))

                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                // Fails if the consent manager has not been initialised yet
                activity.consentInformation
                // The form is shown from this activity, and the listener is called when it is
                // dismissed.
                val listener = ConsentFormDismissListener(activity, 0)
                UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
            }
        }
    }

}
