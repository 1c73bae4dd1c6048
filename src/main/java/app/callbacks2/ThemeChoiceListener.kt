/*
 * Reacts to a choice in a theme dialog. With kind 0 it applies and saves the chosen day/night mode
 * on a preferences activity, and with any other kind it only records the choice in a shared
 * integer reference.
 */
package app.callbacks2

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDelegate
import com.dortedex.abc.R
import com.dortedex.abc.presentation.custom_ui.TextViewLatoRegular
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import kotlin.jvm.internal.Ref

class ThemeChoiceListener(
    val target: Any?,
    val kind: Int,
) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> run {
                val activity = target as UserPreferencesActivity
                val themeNames = activity.themeNames
                // Each choice sets an AppCompat night mode and saves its own index, which is also
                // the index of its label: 0 gives MODE_NIGHT_NO (1), 1 gives MODE_NIGHT_YES (2)
                // and 2 gives MODE_NIGHT_FOLLOW_SYSTEM (-1). commit writes synchronously, and any
                // other index leaves the dialog open.
                when (which) {
                    0 -> {
                        AppCompatDelegate.setDefaultNightMode(1)
                        val editor = activity.sharedPref.edit()
                        editor.putInt(activity.getString(R.string.day_night_theme), 0)
                        editor.commit()
                        activity.binding.appThemeLabel.setText(themeNames[0])
                        dialog!!.dismiss()
                    }
                    1 -> {
                        AppCompatDelegate.setDefaultNightMode(2)
                        val editor = activity.sharedPref.edit()
                        editor.putInt(activity.getString(R.string.day_night_theme), 1)
                        editor.commit()
                        activity.binding.appThemeLabel.setText(themeNames[1])
                        dialog!!.dismiss()
                    }
                    2 -> {
                        AppCompatDelegate.setDefaultNightMode(-1)
                        val editor = activity.sharedPref.edit()
                        editor.putInt(activity.getString(R.string.day_night_theme), 2)
                        editor.commit()
                        activity.binding.appThemeLabel.setText(themeNames[2])
                        dialog!!.dismiss()
                    }
                }
            }
            else -> run {
                // The dialog stays open, and element holds the index picked last.
                val selectedTheme = target as Ref.IntRef
                selectedTheme.element = which
            }
        }
    }
}
