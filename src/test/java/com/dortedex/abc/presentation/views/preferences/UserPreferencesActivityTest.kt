/*
 * Exercises the preferences screen opened through the main screen: the theme choice, the start
 * section and Piano ID sign-in and sign-out. Each choice is checked against both the shared
 * preferences and the on-screen label. Before each test the preferences are cleared, leaving only
 * the onboarding flag, so the main screen opens directly; after each test night mode is reset to
 * day. AppCompat recreates its registered activities when the night mode changes, so its static
 * delegate collection is emptied by reflection before theme switches and in teardown. Dialogs are
 * reached through ShadowDialog's latest dialog and driven through their list view.
 */
package com.dortedex.abc.presentation.views.preferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.activities.main.openPreferences
import io.piano.android.id.PianoIdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ContentServerRule

/** The preferences screen opened from the main screen: theme, start section, Piano ID sign-in and sign-out. */
@RunWith(RobolectricTestRunner::class)
class UserPreferencesActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: SharedPreferences

    @Before
    fun onboarded() {
        prefs = app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE)
        // commit writes synchronously, so the flag is in place before the main activity is built.
        prefs.edit().clear().putBoolean(app.getString(R.string.on_boarding_loaded), true).commit()
    }

    @After
    fun dayTheme() {
        screensOfEarlierTestsLeftAlone()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** A theme change recreates every open AppCompat screen; those that earlier tests left open are let be. */
    private fun screensOfEarlierTestsLeftAlone() {
        // Reads AppCompatDelegate's private static field by name; getDeclaredField throws if the
        // appcompat in use lacks it.
        val open = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (open.get(null) as MutableCollection<*>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after the main screen is built lets its startup work run before preferences is opened
     * from it.
     */
    private fun openFromMain(): UserPreferencesActivity = onboardedMain().also { idle() }.openPreferences()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun eachThemeSavedAppliedAndKeptForTheNextStart() {
        val activity = openFromMain()
        // Clearing here keeps setDefaultNightMode from recreating the screens just built, so the
        // held activity reference stays the one on screen across all three picks.
        screensOfEarlierTestsLeftAlone()
        val modes = intArrayOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Runs from index 2 down to 0 so each pick differs from the one before; index i is saved
        // as i and applies modes[i]. For example, index 1 saves 1 and sets MODE_NIGHT_YES.
        for (index in 2 downTo 0) {
            activity.findViewById<android.view.View>(R.id.constraintAppTheme).performClick()
            val dialog = latestDialog()
            shadowOf(dialog.listView).performItemClick(index)
            assertFalse(dialog.isShowing)
            assertEquals(modes[index], AppCompatDelegate.getDefaultNightMode())
            // -9 lies outside the index range, so a missing key fails.
            assertEquals(index, prefs.getInt(app.getString(R.string.day_night_theme), -9))
            assertEquals(activity.themeNames[index], activity.findViewById<TextView>(R.id.appThemeLabel).text.toString())
        }
        // A cancelled theme dialog changes nothing.
        activity.findViewById<android.view.View>(R.id.constraintAppTheme).performClick()
        latestDialog().cancel()
        // The value is still 0 from the loop's last pass, the day theme.
        assertEquals(0, prefs.getInt(app.getString(R.string.day_night_theme), -9))

        // Simulates a saved dark choice followed by a fresh start in day mode: creating
        // MainActivity must apply stored index 1 as MODE_NIGHT_YES.
        prefs.edit().putInt(app.getString(R.string.day_night_theme), 1).commit()
        screensOfEarlierTestsLeftAlone()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun startSectionConfirmedSavedAndCancelKeepsIt() {
        val activity = openFromMain()
        val row = activity.findViewById<android.view.View>(R.id.recyclerStartFrom)
        val label = activity.findViewById<TextView>(R.id.startFromLabel)
        row.performClick()
        var dialog = latestDialog()
        // Item 3 is expected to read "Radio Frecuencia", and the choice only takes effect once the
        // positive button is pressed.
        shadowOf(dialog.listView).performItemClick(3)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(3, prefs.getInt(app.getString(R.string.start_from_key), -1))
        assertEquals("Radio Frecuencia", label.text.toString())

        row.performClick()
        dialog = latestDialog()
        // Picking item 1 and then pressing negative must leave both the saved index and the label
        // at item 3.
        shadowOf(dialog.listView).performItemClick(1)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(3, prefs.getInt(app.getString(R.string.start_from_key), -1))
        assertEquals("Radio Frecuencia", label.text.toString())
    }

    @Test
    fun pianoSignInStoresTheTokenSignOutClearsItAndCancelKeepsSignedOut() {
        val activity = openFromMain()
        val login = activity.findViewById<TextView>(R.id.initLogin)
        assertEquals(PreferencesLabels.loggedOut, login.text.toString())

        login.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The Piano ID activity is built from a copy of the requested intent, and its result code
        // and data are handed back to the preferences screen as if it had returned. The stored
        // token must equal what that activity produced.
        val signIn = Robolectric.buildActivity(PianoIdActivity::class.java, Intent(request.intent)).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        assertEquals("piano-access-token", prefs.getString(app.getString(R.string.piano_token), null))
        assertEquals(PreferencesLabels.loggedIn, login.text.toString())

        // A click while signed in signs out instead of launching sign-in; idling lets any posted
        // work finish before the token is read.
        login.performClick()
        idle()
        assertNull(prefs.getString(app.getString(R.string.piano_token), null))
        assertEquals(PreferencesLabels.loggedOut, login.text.toString())

        login.performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data must leave the token absent and the label signed out.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        assertNull(prefs.getString(app.getString(R.string.piano_token), null))
        assertEquals(PreferencesLabels.loggedOut, login.text.toString())
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
