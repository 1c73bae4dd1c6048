// Stand-in for the JW Player SDK's public API (not served by any registry): the listener interfaces of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.WarningEvent;

import com.jwplayer.pub.api.events.EventListener;

public interface VideoPlayerEvents {

    interface OnAudioTrackChangedListener extends EventListener {
        void onAudioTrackChanged(AudioTrackChangedEvent event);
    }

    interface OnAudioTracksListener extends EventListener {
        void onAudioTracks(AudioTracksEvent event);
    }

    interface OnBufferChangeListener extends EventListener {
        void onBufferChange(BufferChangeEvent event);
    }

    interface OnBufferListener extends EventListener {
        void onBuffer(BufferEvent event);
    }

    interface OnCaptionTextListener extends EventListener {
        void onCaptionText(CaptionTextEvent event);
    }

    interface OnCaptionsChangedListener extends EventListener {
        void onCaptionsChanged(CaptionsChangedEvent event);
    }

    interface OnCaptionsListListener extends EventListener {
        void onCaptionsList(CaptionsListEvent event);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent event);
    }

    interface OnControlBarVisibilityListener extends EventListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent event);
    }

    interface OnControlsListener extends EventListener {
        void onControls(ControlsEvent event);
    }

    interface OnDisplayClickListener extends EventListener {
        void onDisplayClick(DisplayClickEvent event);
    }

    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent event);
    }

    interface OnEventMessageMetadataListener extends EventListener {
        void onMeta(EventMessageMetadataEvent event);
    }

    interface OnExternalMetadataListener extends EventListener {
        void onMeta(ExternalMetadataEvent event);
    }

    interface OnFirstFrameListener extends EventListener {
        void onFirstFrame(FirstFrameEvent event);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnIdleListener extends EventListener {
        void onIdle(IdleEvent event);
    }

    interface OnLevelsChangedListener extends EventListener {
        void onLevelsChanged(LevelsChangedEvent event);
    }

    interface OnLevelsListener extends EventListener {
        void onLevels(LevelsEvent event);
    }

    interface OnMetaDataCueParsedListener extends EventListener {
        void onMetadataCueParsed(MetadataCueParsedEvent event);
    }

    interface OnMetaListener extends EventListener {
        void onMeta(MetaEvent event);
    }

    interface OnMuteListener extends EventListener {
        void onMute(MuteEvent event);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent event);
    }

    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent event);
    }

    interface OnPlaybackRateChangedListener extends EventListener {
        void onPlaybackRateChanged(PlaybackRateChangedEvent event);
    }

    interface OnPlaylistCompleteListener extends EventListener {
        void onPlaylistComplete(PlaylistCompleteEvent event);
    }

    interface OnPlaylistItemListener extends EventListener {
        void onPlaylistItem(PlaylistItemEvent event);
    }

    interface OnPlaylistListener extends EventListener {
        void onPlaylist(PlaylistEvent event);
    }

    interface OnReadyListener extends EventListener {
        void onReady(ReadyEvent event);
    }

    interface OnSeekListener extends EventListener {
        void onSeek(SeekEvent event);
    }

    interface OnSeekedListener extends EventListener {
        void onSeeked(SeekedEvent event);
    }

    interface OnSetupErrorListener extends EventListener {
        void onSetupError(SetupErrorEvent event);
    }

    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent event);
    }

    interface OnViewableListener extends EventListener {
        void onViewable(ViewableEvent event);
    }

    interface OnVisualQualityListener extends EventListener {
        void onVisualQuality(VisualQualityEvent event);
    }

    interface OnVolumeListener extends EventListener {
        void onVolume(VolumeEvent event);
    }

    interface OnWarningListener extends EventListener {
        void onWarning(WarningEvent event);
    }

    /**
     * This stub declares no callback method, so an implementing class needs no method here, unlike
     * the JW Player SDK, where this listener declares onInPlaylistTimedMetadata taking an
     * InPlaylistTimedMetadataEvent.
     */
    interface OnInPlaylistTimedMetadataListener extends EventListener {
    }

    interface PlaylistItemCallbackListener {
        interface PlaylistItemDecision {
            void modify(PlaylistItem item);

            void continuePlayback();

            void skip();
        }

        void onBeforeNextPlaylistItem(PlaylistItemDecision decision, PlaylistItem nextItem, int indexOfNextItem);
    }
}
