/*
 * Runs the font-size flow end to end under Robolectric, starting from an onboarded main screen
 * that opens preferences. The intent produced by the font-size row is started by hand, and the
 * seek bar is moved; the test then checks the preview's pixel size and the stored integer before
 * finishing the screen. Back on the same main activity, it waits for the featured list to load
 * from the class's content server and opens the first article. That article's content adapter must
 * carry the saved size, so the preference is the only link between the two halves.
 */
package com.dortedex.abc.presentation.views.preferences

import android.content.Context
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.content.blocks.ContentAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.activities.main.openPreferences
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

/** The font size from preferences: the preview follows the bar, the size is saved and articles use it. */
@RunWith(RobolectricTestRunner::class)
class FontSizeActivityTest {

    @Test
    fun barSetsPreviewAndSavedSizeThatArticlesUse() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE)
        val main = onboardedMain()
        val preferences = main.openPreferences()
        preferences.findViewById<View>(R.id.fontSizeConstraint).performClick()
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the shadow and built here with setup to run it through resume.
        val intent = shadowOf(preferences).nextStartedActivity
        val activity = Robolectric.buildActivity(FontSizeActivity::class.java, intent).setup().get()

        // Progress 5 is expected to come out as 18 sp in both the preview and the saved value; the
        // mapping itself happens in the activity.
        activity.findViewById<SeekBar>(R.id.fontSizeSeekBar).progress = 5
        // textSize reports pixels, so the expected 18 sp is converted with the same display
        // metrics the test application uses.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, app.resources.displayMetrics)
        assertEquals(px, activity.findViewById<TextView>(R.id.previewText).textSize, 0.01f)
        // The default of 0 makes a missing key fail rather than pass by chance.
        assertEquals(18, prefs.getInt(app.getString(R.string.content_size_key), 0))
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)

        // An article opened from the front page's first row reads with the saved size.
        val featured = main.findViewById<RecyclerView>(R.id.featuredRecycler)
        // The front page loads asynchronously, so this polls for up to ten seconds, sleeping 20 ms
        // and draining the main looper each round so posted results reach the adapter.
        val end = System.currentTimeMillis() + 10_000
        while (featured.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Without a measure and layout pass the RecyclerView binds no view holders, and position 0
        // would come back null.
        featured.measure(0, 0); featured.layout(0, 0, 1080, 4000)
        featured.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = Robolectric.buildActivity(DigitalArticleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Idling lets the article's content load and bind before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(18, (reader.findViewById<RecyclerView>(R.id.articleContentRecycler).adapter as ContentAdapter).textSize)
    }

    companion object {
        /**
         * As a ClassRule, one content server serves every test in the class.
         */
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
