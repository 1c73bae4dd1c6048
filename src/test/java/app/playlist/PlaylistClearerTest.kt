/*
 * Checks that PlaylistClearer empties its items when a PLAYLIST_ITEM event is sent through a
 * PlaylistEventRouter, and that once its lifecycle owner is destroyed such events leave the items
 * untouched. The init block hands the clearer to a LifecycleEventDispatcher for ON_DESTROY and to
 * the router for PLAYLIST_ITEM, then moves the owner to RESUMED. Sends are followed by draining
 * the main looper.
 */
package app.playlist

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.lifecycle.LifecycleEvent
import com.jwplayer.lifecycle.LifecycleEventDispatcher
import com.jwplayer.pub.api.events.PlaylistItemEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.eventdispatch.PlaylistEventRouter
import player.events.PlaylistEvent2

@RunWith(RobolectricTestRunner::class)
class PlaylistClearerTest {

    /**
     * A LifecycleOwner whose state the test moves by hand through its registry.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * The router gets a Handler on the main looper, which sendPlaylistItem() drains after each
     * send.
     */
    private val router = PlaylistEventRouter(Handler(Looper.getMainLooper()))
    private val clearer = PlaylistClearer().apply {
        items = arrayListOf("a", "b")
        eventBus = router
    }

    init {
        LifecycleEventDispatcher(owner.lifecycle).addObserver(LifecycleEvent.ON_DESTROY, clearer)
        router.a(PlaylistEvent2.PLAYLIST_ITEM, clearer)
        // Starting at RESUMED means the second test's ON_DESTROY moves the owner down from a
        // running state.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    private fun sendPlaylistItem() {
        // The event carries no playlist, only index 1.
        router.c(PlaylistEvent2.PLAYLIST_ITEM, PlaylistItemEvent(null, 1, null))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewPlaylistItemEmptiesTheList() {
        sendPlaylistItem()

        assertEquals(emptyList<Any>(), clearer.items)
    }

    @Test
    fun afterTheHostIsDestroyedPlaylistItemsNoLongerReachIt() {
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        sendPlaylistItem()

        // The two starting items are still there because the event no longer reaches the clearer.
        assertEquals(listOf("a", "b"), clearer.items)
    }
}
