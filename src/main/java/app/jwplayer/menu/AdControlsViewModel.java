/*
 * Keeps three LiveData flags (ad playing, subtitles visible, controls visible) in step with ad,
 * playback and playlist events for the ad controls container, and forwards display clicks to the
 * player's JavaScript instance. Listeners are registered in the constructor rather than in attach,
 * so they are live from construction until release removes them. An ad break start hides subtitles
 * and controls and marks an ad as playing. An ad break end, a new playlist item or a play event
 * bring the controls back, while a before-play event hides them.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ControlsContainerViewModel;

import player.bridge.JsControlCommands;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.events.AdEvent;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;

public final class AdControlsViewModel extends BaseViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, ControlsContainerViewModel {
    public final PlaylistEventRouter playlistEvents;
    public final PlaybackEventRouter playerEvents;

    /**
     * Starts false and is true only between an ad break start and the next ad break end or
     * playlist item.
     */
    public final MutableLiveData isAdPlaying;
    public final MutableLiveData isSubtitleVisible;
    public final MutableLiveData isControlsVisible;

    public final JsControlCommands playerBridge;

    /**
     * Not final because release sets it to null once its listeners are removed.
     */
    public AdEventDispatcher adEvents;

    public AdControlsViewModel(ControlsEventRouter controlsEventRouter, JsControlCommands jsControlCommands, PlaylistEventRouter playlistEventRouter,
            AdEventDispatcher adEventDispatcher, PlaybackEventRouter playbackEventRouter) {
        super(controlsEventRouter);

        playerBridge = jsControlCommands;
        playlistEvents = playlistEventRouter;
        adEvents = adEventDispatcher;
        playerEvents = playbackEventRouter;

        // Subtitles start visible; only onAdBreakStart and setSubtitleViewVisibility turn them
        // off.
        isSubtitleVisible = new MutableLiveData();
        isSubtitleVisible.setValue(true);

        setUiLayerVisibility(false);

        isControlsVisible = new MutableLiveData(false);
        isAdPlaying = new MutableLiveData();
        isAdPlaying.setValue(false);

        playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        adEvents.addListener(AdEvent.AD_BREAK_START, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);
        adEvents.addListener(AdEvent.BEFORE_PLAY, this);

        playerEvents.addListener(PlaybackEvent.PLAY, this);
    }

    @Override
    public final void dispatchDisplayClick() {
        // Runs a JavaScript snippet that fires a displayClick event with an empty payload object
        // on playerInstance.
        playerBridge.bridge.evaluateScript("playerInstance." + "trigger('displayClick', {});", true);
    }

    @Override
    public final boolean getIsInitialized() {
        // Reports the inherited attached flag, so the container counts as initialized only while
        // attached.
        return attached;
    }

    @Override
    public final LiveData<Boolean> isAdPlaying() {
        return isAdPlaying;
    }

    @Override
    public final LiveData<Boolean> isSubtitleViewVisible() {
        return isSubtitleVisible;
    }

    @Override
    public final void release() {
        // The base release runs first, then the listeners are removed; adEvents is nulled only
        // after its three removals, since those calls would throw NullPointerException on a null
        // dispatcher.
        super.release();

        playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(AdEvent.AD_BREAK_END, this);
        adEvents.removeListener(AdEvent.BEFORE_PLAY, this);

        playerEvents.removeListener(PlaybackEvent.PLAY, this);
        adEvents = null;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Exact reverse of onAdBreakStart, restoring subtitles and controls.
        isSubtitleVisible.setValue(true);
        isAdPlaying.setValue(false);
        isControlsVisible.setValue(true);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        isSubtitleVisible.setValue(false);
        isAdPlaying.setValue(true);
        isControlsVisible.setValue(false);
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Controls stay hidden from the before-play event until onPlay shows them again.
        isControlsVisible.setValue(false);
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        isControlsVisible.setValue(true);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item clears isAdPlaying even without an ad break end, so the flag cannot outlive
        // an item change; subtitle visibility is left as it was.
        isAdPlaying.setValue(false);
        isControlsVisible.setValue(true);
    }

    @Override
    public final void setSubtitleViewVisibility(boolean visible) {
        // A value set here holds only until the next ad break event rewrites it.
        isSubtitleVisible.setValue(visible);
    }
}
