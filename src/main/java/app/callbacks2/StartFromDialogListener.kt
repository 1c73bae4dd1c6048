/*
 * Stores the start-from choice when the dialog's confirm button is tapped and shows the matching
 * channel name on the preferences screen. The selected row is read from the shared IntRef, not
 * from the click arguments.
 */
package app.callbacks2

import android.content.DialogInterface
import android.content.SharedPreferences
import com.dortedex.abc.R
import com.dortedex.abc.presentation.custom_ui.TextViewLatoRegular
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import kotlin.jvm.internal.Ref

class StartFromDialogListener (
    private val selectedItem: Ref.IntRef,
    private val sharedPref: SharedPreferences,
    private val activity: UserPreferencesActivity
): DialogInterface.OnClickListener {

    /**
     * i is the id of the tapped button, not a row, so it is not used.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        // channelNames must have an entry at the chosen index, or the lookup below throws.
        val items = activity.channelNames

        // Indices 0 to 4 are saved under start_from_key and label the screen with the channel name
        // at that index. For example, element 2 saves 2 and shows the third name. Any other value
        // saves nothing and leaves the label unchanged.
        when (selectedItem.element) {
            0 -> {
                with (sharedPref.edit()) {
                    putInt(activity.getString(R.string.start_from_key), 0)
                    commit()
                }
                activity.binding.startFromLabel.text = items[0]
            }
            1 -> {
                with (sharedPref.edit()) {
                    putInt(activity.getString(R.string.start_from_key), 1)
                    commit()
                }
                activity.binding.startFromLabel.text = items[1]
            }
            2 -> {
                with (sharedPref.edit()) {
                    putInt(activity.getString(R.string.start_from_key), 2)
                    commit()
                }
                activity.binding.startFromLabel.text = items[2]
            }
            3 -> {
                with (sharedPref.edit()) {
                    putInt(activity.getString(R.string.start_from_key), 3)
                    commit()
                }
                activity.binding.startFromLabel.text = items[3]
            }
            4 -> {
                with (sharedPref.edit()) {
                    putInt(activity.getString(R.string.start_from_key), 4)
                    commit()
                }
                activity.binding.startFromLabel.text = items[4]
            }
        }
    }

}
