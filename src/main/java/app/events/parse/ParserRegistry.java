/*
 * Bundles seventeen event dispatchers and routers, one for each event family such as ads,
 * playlist, playback, captions, cast or fullscreen, into one holder. The constructor is the only
 * place the fields are set, and because they are final, the set of handlers stays fixed for the
 * registry's lifetime. Callers reach a handler by reading its public field directly.
 */
package app.events.parse;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.AudioTrackEventDispatcher;
import player.eventdispatch.BufferEventDispatcher;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.LevelEventDispatcher;
import player.eventdispatch.MetaEventRouter;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.PipEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.RelatedEventDispatcher;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.eventdispatch.ViewableEventRouter;

public final class ParserRegistry {

    /**
     * Each constructor parameter has its own type, so passing handlers in the wrong order fails to
     * compile instead of silently swapping two of them.
     */
    public final AdEventDispatcher adEventDispatcher;
    public final PlaylistEventRouter playlistEventRouter;
    public final PlaybackEventRouter playbackEventRouter;
    public final AudioTrackEventDispatcher audioTrackEventDispatcher;
    public final BufferEventDispatcher bufferEventDispatcher;
    public final CaptionEventDispatcher captionEventDispatcher;
    public final ControlsEventRouter controlsEventRouter;
    public final MetaEventRouter metaEventRouter;
    public final LevelEventDispatcher levelEventDispatcher;
    public final RelatedEventDispatcher relatedEventDispatcher;
    public final PipEventRouter pipEventRouter;
    public final SeekEventDispatcher seekEventDispatcher;
    public final ViewableEventRouter viewableEventRouter;
    public final MuteVolumeEventRouter muteVolumeEventRouter;
    public final SetupEventRouter setupEventRouter;
    public final FullscreenEventDispatcher fullscreenEventDispatcher;
    public final CastEventRouter castEventRouter;

    /**
     * Stores each argument as given, with no null checks, so a null argument leaves that handler
     * field null for good. The objects are shared by reference, so anything done to them through
     * another reference shows here too.
     */
    public ParserRegistry(AdEventDispatcher adEventDispatcher, PlaylistEventRouter playlistEventRouter,
                    PlaybackEventRouter playbackEventRouter, AudioTrackEventDispatcher audioTrackEventDispatcher,
                    BufferEventDispatcher bufferEventDispatcher, CaptionEventDispatcher captionEventDispatcher,
                    ControlsEventRouter controlsEventRouter, MetaEventRouter metaEventRouter,
                    LevelEventDispatcher levelEventDispatcher, RelatedEventDispatcher relatedEventDispatcher,
                    PipEventRouter pipEventRouter, SeekEventDispatcher seekEventDispatcher,
                    ViewableEventRouter viewableEventRouter, MuteVolumeEventRouter muteVolumeEventRouter,
                    SetupEventRouter setupEventRouter, FullscreenEventDispatcher fullscreenEventDispatcher,
                    CastEventRouter castEventRouter) {
        this.adEventDispatcher = adEventDispatcher;
        this.playlistEventRouter = playlistEventRouter;
        this.playbackEventRouter = playbackEventRouter;
        this.audioTrackEventDispatcher = audioTrackEventDispatcher;
        this.bufferEventDispatcher = bufferEventDispatcher;
        this.captionEventDispatcher = captionEventDispatcher;
        this.controlsEventRouter = controlsEventRouter;
        this.metaEventRouter = metaEventRouter;
        this.levelEventDispatcher = levelEventDispatcher;
        this.relatedEventDispatcher = relatedEventDispatcher;
        this.pipEventRouter = pipEventRouter;
        this.seekEventDispatcher = seekEventDispatcher;
        this.viewableEventRouter = viewableEventRouter;
        this.muteVolumeEventRouter = muteVolumeEventRouter;
        this.setupEventRouter = setupEventRouter;
        this.fullscreenEventDispatcher = fullscreenEventDispatcher;
        // No assignment depends on another, so the order of these steps carries no meaning.
        this.castEventRouter = castEventRouter;
    }
}
