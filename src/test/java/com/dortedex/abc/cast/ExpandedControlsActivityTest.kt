package com.dortedex.abc.cast

import android.content.ComponentName
import com.dailymotion.player.android.sdk.cast.CastOptionsProvider
import com.google.android.gms.cast.framework.ModuleUnavailableException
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
        val error = runCatching { Robolectric.buildActivity(ExpandedControlsActivity::class.java).setup() }.exceptionOrNull()
        assertTrue("$error", error?.cause is ModuleUnavailableException)
    }
}
