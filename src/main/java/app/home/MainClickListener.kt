/*
 * Dispatches clicks from several main-screen buttons according to the position given at
 * construction. Position 0 toggles playback: it reads the stored is_play flag, swaps the play
 * button's tag and icon, saves the flags and posts a PlaybackToggleMessage on the default
 * EventBus. Position 1 posts a pause followed by a stop-service message. Position 2 opens the
 * CotiClimaSheet and position 3 opens the preferences screen. Any other position hides the tabs.
 */
package app.home

import android.content.Intent
import android.view.View
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.preferences.UserPreferencesActivity
import messages.PlaybackToggleMessage
import messages.StopServiceMessage
import org.greenrobot.eventbus.EventBus

// Each instance handles one of the main screen's buttons, selected by position.
class MainClickListener(private val activity: MainActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.position) {
            // The current state comes from the stored is_play preference, not from the button tag.
            // is_fm_play is true only when the player title is exactly "ABC FM".
            0 -> {
                val currentlyPlaying = activity.binding.playerTitle.text as String
                val isFmPlaying = currentlyPlaying == "ABC FM"
                val isPlaying = activity.sharedPref.getBoolean(activity.getString(R.string.is_play), false)
                // When pausing, the message is posted before the preferences are written. When
                // starting, the preferences are committed first, so anything that receives the
                // message already reads is_play as true.
                if (isPlaying) {
                    activity.binding.btnPlay.tag = "play"
                    activity.binding.btnPlay.setImageResource(R.drawable.ic_play_icon_yellow)
                    EventBus.getDefault().post(PlaybackToggleMessage(false, currentlyPlaying))
                    val editor = activity.sharedPref.edit()
                    editor.putBoolean(activity.getString(R.string.is_play), false)
                    editor.putBoolean(activity.getString(R.string.is_fm_play), isFmPlaying)
                    // commit writes synchronously, so the new flags are stored before this handler
                    // returns.
                    editor.commit()
                } else {
                    val editor = activity.sharedPref.edit()
                    editor.putBoolean(activity.getString(R.string.is_play), true)
                    editor.putBoolean(activity.getString(R.string.is_fm_play), isFmPlaying)
                    editor.commit()
                    activity.binding.btnPlay.tag = "pause"
                    activity.binding.btnPlay.setImageResource(R.drawable.ic_pause)
                    EventBus.getDefault().post(PlaybackToggleMessage(true, activity.binding.playerTitle.text as String))
                }
            }
            1 -> {
                // The pause is posted before the stop request, carrying the current title.
                EventBus.getDefault().post(PlaybackToggleMessage(false, activity.binding.playerTitle.text as String))
                EventBus.getDefault().post(StopServiceMessage())
            }
            2 -> {
                val sheetFragment = CotiClimaSheet()
                sheetFragment.show(activity.supportFragmentManager, sheetFragment.tag)
            }
            3 -> {
                activity.startActivity(Intent(activity, UserPreferencesActivity::class.java))
            }
            else -> {
                // The tabsHidden flag is set as well as the view visibility, so the activity can
                // tell the tabs were hidden on purpose.
                activity.tabsHidden = true
                activity.binding.tabsLayout.visibility = View.GONE
            }
        }
    }
}
