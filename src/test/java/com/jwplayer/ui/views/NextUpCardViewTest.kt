/*
 * Checks the countdown on a NextUpCardView built with the app theme. Starting a countdown shows
 * its text, and after enough main-looper time the progress indicator is full. Cancelling hides the
 * text and sets the indicator back to 0.
 */
package com.jwplayer.ui.views

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import com.dortedex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NextUpCardViewTest {

    private val card = NextUpCardView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null, 0)

    @Test
    fun countdownFillsTheIndicatorFromTheTimeLeft() {
        // This is called with 10 and 4; after 5 seconds of looper time the indicator is expected
        // to read exactly 100, so the fill finishes within that span.
        card.startNextUpCountdown(10, 4)

        assertEquals(View.VISIBLE, card.countdownText.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(100, card.progressIndicator.progress)
    }

    @Test
    fun cancellingHidesTheCountdownAndEmptiesTheIndicator() {
        card.startNextUpCountdown(10, 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        card.cancelNextUpCountdown()

        assertEquals(View.GONE, card.countdownText.visibility)
        assertEquals(0, card.progressIndicator.progress)
    }
}
