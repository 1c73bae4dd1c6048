/*
 * Routes a click to one of many unrelated screens or components, chosen by the integer action
 * given at construction, with t holding the object that action works on. Each branch casts t to
 * the type it expects, so the pair passed in must match: a wrong pairing compiles but throws
 * ClassCastException on the first click. Most branches close an activity or dialog. Others post a
 * paging event, open a PIN dialog, save an onboarding flag or share an article. Any action outside
 * 0 to 15 falls through to the sharing branch.
 */
package app.callbacks2

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatDialog
import app.player.TvAdapter
import app.impreso.PinDialogClickListener
import app.impreso.PrintEditionsFragment
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.jwplayer.pub.ui.models.VttCue
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.cardinal_am.AmArticlePlayer
import com.dortedex.abc.presentation.views.onboarding.OnBoardingActivity
import com.dortedex.abc.presentation.views.portada_digital.internas.EditorialActivity
import com.dortedex.abc.presentation.views.preferences.FontSizeActivity
import com.dortedex.abc.presentation.views.search.SearchFragment
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import com.dortedex.abc.presentation.views.tv.JwPlayerArticle
import com.dortedex.abc.presentation.views.tv.TvDailymotionLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvYTPlayerActivity
import events.PlaybackPositionEvent
import databinding.AppComponent2
import org.greenrobot.eventbus.EventBus
import ui.ChapterListAdapter
import ui.PlaylistAdapter

class MultiClickListener (private val t: Any, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Actions 0, 4, 5, 6, 7, 9 and 12 differ only in the activity type t must be; each one
            // just finishes it.
            0 -> {
                val activity = t as FontSizeActivity
                activity.finish()
            }
            1 -> {
                val dialog = t as AppCompatDialog
                dialog.dismiss()
            }
            2 -> {
                val controller1 = t as CastControlsView
                CastControlsView.b(controller1, v)
            }
            3 -> {
                val fragment = t as SearchFragment
                // The event carries the index of the next page to load. The button is then swapped
                // for the progress bar, so it can't be tapped again while that page is pending.
                EventBus.getDefault().post(PlaybackPositionEvent(fragment.nextPageIndex))
                fragment.loadMoreProgressBar.setVisibility(View.VISIBLE)
                fragment.loadMoreBtn.setVisibility(View.GONE)
            }
            4 -> {
                val activity = t as DailymotionPlayerArticle
                activity.finish()
            }
            5 -> {
                val activity = t as JwPlayerArticle
                activity.finish()
            }
            6 -> {
                val activity = t as TvDailymotionLivePlayerActivity
                activity.finish()
            }
            7 -> {
                val activity = t as TvLivePlayerActivity
                activity.finish()
            }
            8 -> {
                val adapter = t as TvAdapter
                val clickSubject = adapter.clickSubject
                // Emits true on the adapter's subject; anything subscribed to it reacts to the
                // click.
                clickSubject.onNext(true)
            }
            9 -> {
                val activity = t as TvYTPlayerActivity
                activity.finish()
            }
            10 -> {
                val adapter = t as ChapterListAdapter
                // v must be non-null and tagged with the VttCue of its chapter, or this throws.
                // The seek happens before the menu is hidden.
                adapter.host.seekToChapter(v!!.getTag() as VttCue)
                adapter.host.hideChapterMenu()
            }
            11 -> {
                val adapter1 = t as PlaylistAdapter
                // Does nothing when no refresh callback has been set.
                adapter1.refreshCallback?.run()
            }
            12 -> {
                val activity = t as AmArticlePlayer
                activity.finish()
            }
            13 -> {
                val listener = t as PrintEditionsFragment
                // requireContext throws once the fragment is detached, so the dialog is only built
                // while it is added. A click after detachment is ignored.
                if (listener.isAdded) {
                    val alert = AlertDialog.Builder(listener.requireContext(), R.style.AlertDialogStyle)
                    val editText = EditText(listener.requireContext())
                    // The width is set in pixels, not dp.
                    editText.width = 500
                    editText.setTextColor(ContextCompat.getColor(listener.requireContext(), R.color.black))
                    editText.hint = "Ingrese su pin"
                    alert.setView(editText)
                    // Only a positive button is set. PinDialogClickListener gets both the field
                    // and the fragment, so it can work with the entered text when the button is
                    // tapped.
                    alert.setPositiveButton("Aceptar", PinDialogClickListener(editText, listener))
                    val pinDialog = alert.create()
                    pinDialog.show()
                }
            }
            14 -> {
                val handler = t as AppComponent2
                // Shows the digit layout in place of the enter-PIN layout and moves focus into the
                // PIN field.
                handler.digitsLayout.visibility = View.VISIBLE
                handler.enterPinLayout.visibility = View.GONE
                handler.pinInput.requestFocus()
            }
            15 -> {
                val activity = t as OnBoardingActivity
                val sharedPref = activity.sharedPref
                with (sharedPref.edit()) {
                    // commit writes synchronously, so the flag is stored before MainActivity
                    // starts. The onboarding activity itself is not finished here.
                    putBoolean(activity.getString(R.string.on_boarding_loaded), true)
                    commit()
                }
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val activity = t as EditorialActivity
                val container = activity.contentContainer
                // With no content container loaded, the click does nothing.
                container?.let {
                    val sendIntent = Intent().apply {
                        // Inside apply the receiver is the Intent, so action and type here set the
                        // Intent's fields, not this listener's action.
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, container.webSiteUrl)
                        // A missing headline leaves the title extra null.
                        putExtra(Intent.EXTRA_TITLE, container.headLine?.basic)
                        type = "text/plain"
                    }
                    // A null chooser title lets the system use its default title.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    activity.startActivity(shareIntent)
                }
            }
        }
    }

}
