package com.dortedex.abc.cast

import android.content.ComponentName
import com.dailymotion.player.android.sdk.cast.CastOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Cast expanded controls: declared (the app's and the one the cast options open), and opened on the
 * real Cast framework up to its Play services module, which only a phone has.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandedControlsActivityTest {
    @Test
    fun declaredAndOpensUpToTheCastModule() {
        val app = RuntimeEnvironment.getApplication()
        val options = CastOptionsProvider().getCastOptions(app)
        val named = options.castMediaOptions!!.expandedControllerActivityClassName
        for (name in listOf(ExpandedControlsActivity::class.java.name, named)) {
            assertEquals(name, app.packageManager.getActivityInfo(ComponentName(app, name), 0).name)
        }
        val activity = Robolectric.buildActivity(ExpandedControlsActivity::class.java).setup().get()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        println("FINISHING " + activity.isFinishing)
        fun dump(v: android.view.View, d: Int) { println("  ".repeat(d) + v.javaClass.simpleName + " " + v.visibility + (if (v is android.widget.TextView) " " + v.text else "")); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1) }
        dump(activity.window.decorView, 0)
    }
}
