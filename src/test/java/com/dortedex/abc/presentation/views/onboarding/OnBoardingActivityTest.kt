/*
 * Runs the first start from empty preferences. MainActivity hands off to OnBoardingActivity, whose
 * start button shows only on the last of three pages. Clicking it saves the onboarding flag and
 * starts MainActivity, which then stays open.
 */
package com.dortedex.abc.presentation.views.onboarding

import android.content.Context
import android.os.Looper
import android.view.View
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

/** First start: the onboarding pages, their start button on the last page, then the main screen and not again. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun pagesThenMainScreenAndNotAgain() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE)
        // Clearing every preference makes this a first run.
        prefs.edit().clear().commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen is started without idling; only its next started activity is needed.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // Over pages 0 to 2, the target button is visible only on page 2.
        for (page in 0..2) {
            onboarding.binding.viewPager.currentItem = page
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page == 2, onboarding.binding.target.visibility == View.VISIBLE)
        }
        // The click stores the onboarding flag and starts the main screen.
        onboarding.binding.target.performClick()
        assertTrue(prefs.getBoolean(app.getString(R.string.on_boarding_loaded), false))
        val started = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)

        // Started with the intent onboarding sent, the main screen no longer finishes and shows a
        // fragment in its container.
        val again = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isFinishing)
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
