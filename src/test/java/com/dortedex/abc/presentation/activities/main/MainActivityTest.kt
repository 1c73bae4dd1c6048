/*
 * Starts MainActivity under Robolectric after writing the onboarding flag and saved start section
 * into the app's preferences, then checks which activity or fragment appears. Content comes from
 * the class rule's server, which one test switches to failing to show the screen still works.
 */
package com.dortedex.abc.presentation.activities.main

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.am.AmRootFragment
import app.calrinia.FmRootFragment
import app.impreso.PrintFragment
import app.player.TvRootFragment
import app.portada.DigitalRootFragment
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.onboarding.OnBoardingActivity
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

/** The program's start: the onboarding pages on the first run, then the main screen and its sections. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Writes the two keys without clearing other preferences; section 0 opens the front page and 2
     * the AM section, as the tests below show.
     */
    private fun prefs(onboarded: Boolean, section: Int = 0) {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.on_boarding_loaded), onboarded)
            .putInt(app.getString(R.string.start_from_key), section)
            .commit()
    }

    /**
     * setup() takes the activity through create, start and resume; idling then runs the work it
     * queued on the main looper.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstRunHandsOnToOnboarding() {
        prefs(onboarded = false)
        val activity = start()
        // Not yet onboarded, the main screen finishes and its next started activity is
        // OnBoardingActivity.
        assertTrue(activity.isFinishing)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun frontPageThenEachSectionFromTheBottomNavigation() {
        prefs(onboarded = true)
        val activity = start()
        // A lambda, so each call looks up the fragment shown at that moment.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        assertTrue(shown() is DigitalRootFragment)
        val featured = activity.findViewById<RecyclerView>(R.id.featuredRecycler)
        // The front page list is filled from the served content.
        assertTrue(featured.adapter!!.itemCount > 0)

        val sections = listOf(
            R.id.navigation_am to AmRootFragment::class.java,
            R.id.navigation_fm to FmRootFragment::class.java,
            R.id.navigation_tv to TvRootFragment::class.java,
            R.id.navigation_impreso to PrintFragment::class.java,
            R.id.navigation_home to DigitalRootFragment::class.java,
        )
        // Setting selectedItemId acts like tapping that item; the list ends on home to check the
        // front page comes back.
        for ((item, type) in sections) {
            activity.binding.bottomNavigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("$type", type.isInstance(shown()))
        }
    }

    @Test
    fun failedFrontPageCallLeavesTheScreenUsable() {
        prefs(onboarded = true)
        server.failing = true
        try {
            val activity = start()
            // With the server failing, the list stays empty, the refresh indicator is not left
            // spinning, and navigation still swaps in the AM section.
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.featuredRecycler).adapter!!.itemCount)
            assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            activity.binding.bottomNavigation.selectedItemId = R.id.navigation_am
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AmRootFragment)
        } finally {
            // Reset so the other tests of the class, which share this server, get normal answers.
            server.failing = false
        }
    }

    @Test
    fun savedStartSectionOpensFirst() {
        prefs(onboarded = true, section = 2)
        val activity = start()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AmRootFragment)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
