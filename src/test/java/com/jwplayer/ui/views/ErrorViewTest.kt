/*
 * Checks under Robolectric that an ErrorView stays hidden until its error layer is shown, and then
 * displays the layer's message and a prefixed code. ErrorLayer exposes the message and the code as
 * MutableLiveData, so the test can push values straight in. The layer is attached to a
 * PlayerConfig first and then handed to the view under UiGroup.ERROR.
 */
package com.jwplayer.ui.views

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.extractor.text.ttml.h_2
import app.jwplayer.menu.BaseViewModel
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.eventdispatch.ControlsEventRouter

@RunWith(RobolectricTestRunner::class)
class ErrorViewTest {

    /** The error layer in its plainest form (ErrorOverlay waits for the player core's setup events). */
    class ErrorLayer : BaseViewModel(ControlsEventRouter(Handler(Looper.getMainLooper()))), ErrorViewModel {
        /**
         * These starting values hold until the test overwrites both; the view is still expected to
         * be GONE while they are in place.
         */
        val message = MutableLiveData("")
        val code = MutableLiveData(-1)
        override fun getErrorMessage(): LiveData<String> = message
        override fun getErrorCode(): LiveData<Int> = code
    }

    @Test
    fun anErrorShowsItsMessageAndCode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val layer = ErrorLayer()
        layer.attach(PlayerConfig.Builder().build())
        val view = ErrorView(activity, null)
        view.a(h_2(view, hashMapOf<UiGroup, Any>(UiGroup.ERROR to layer), Any(), activity))
        assertEquals(View.GONE, view.visibility)

        // The message and code are set with setValue on the test's main thread, so any active
        // observers see them at once, before the layer is made visible.
        layer.message.value = "Cannot load M3U8"
        layer.code.value = 232011
        layer.setUiLayerVisibility(true)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Cannot load M3U8", view.t.text.toString())
        // The expected text shows how the code is formatted: 232011 becomes "Error code: 232011".
        assertEquals("Error code: 232011", view.u.text.toString())
    }
}
