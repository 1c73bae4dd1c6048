package com.dortedex.abc.cast

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton
import com.dailymotion.player.android.sdk.cast.CastOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Cast expanded controls: declared (the app's and the one the cast options open), and opened on the
 * stand-in phone, whose Play services have the Cast module and see no cast device.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandedControlsActivityTest {

    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun declaredAndWithNoCastSessionClosesAfterShowingItsControls() {
        val app = RuntimeEnvironment.getApplication()
        val options = CastOptionsProvider().getCastOptions(app)
        val named = options.castMediaOptions!!.expandedControllerActivityClassName
        for (name in listOf(ExpandedControlsActivity::class.java.name, named)) {
            assertEquals(name, app.packageManager.getActivityInfo(ComponentName(app, name), 0).name)
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(named) as Class<Activity>).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Its menu's cast button is wired by the framework ...
        assertEquals(1, activity.window.decorView.all().count { it is MediaRouteButton })
        // ... and with no cast session there is no media to control, so the framework closes the screen.
        assertTrue(activity.isFinishing)
    }
}
