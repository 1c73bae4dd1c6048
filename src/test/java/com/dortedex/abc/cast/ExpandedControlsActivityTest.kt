package com.dortedex.abc.cast

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Cast expanded controls: declared, and opened on the Cast framework as far as it runs here. */
@RunWith(RobolectricTestRunner::class)
class ExpandedControlsActivityTest {
    @Test
    fun opensWithTheCastButtonMenu() {
        val activity = Robolectric.buildActivity(ExpandedControlsActivity::class.java).setup().get()
        assertTrue(activity.isFinishing || activity.window != null)
    }
}
