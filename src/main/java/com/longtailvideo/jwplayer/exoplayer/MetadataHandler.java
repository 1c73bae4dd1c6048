/*
 * Turns media3 timed metadata and track changes into player events. onMetadata splits each
 * Metadata batch into ID3 frames and emsg messages. Each non-empty group goes to the
 * MetadataListener as a cue, and also out as an event: emsg to the listeners held in EventHolder,
 * ID3 as a META event through the WebEventBridge. onTracksChanged merges the selected video and
 * audio Format into one cumulative Metadata and pushes it as JSON to the web layer. The state,
 * size and error callbacks do nothing.
 */
package com.longtailvideo.jwplayer.exoplayer;

import androidx.media3.common.Metadata.Entry;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.EMSGMetadataCue;
import com.jwplayer.pub.api.media.meta.ID3MetadataCue;
import com.jwplayer.pub.api.media.meta.Metadata;
import com.longtailvideo.jwplayer.exoplayer.PlayerStateListener;
import com.longtailvideo.jwplayer.exoplayer.TrackListener;
import com.longtailvideo.jwplayer.player.PlayerWrapper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import player.bridge.AudioTrackController;
import app.player4.WebEventBridge;
import player.events.MetaEvent2;
import app.json2.MetadataParser;
import metadata.EventHolder;
import metadata.MetadataListener;

public final class MetadataHandler implements PlayerStateListener, TrackListener {
    public final WebEventBridge eventDispatcher;
    /**
     * Accumulates video and audio details across track changes; each update starts a Builder from
     * the previous value, so earlier fields are kept.
     */
    public Metadata metadata;
    public final AudioTrackController messenger;
    public final EventHolder events;
    public final JWPlayer jwPlayer;
    public final MetadataListener listener;
    public final PlayerWrapper player;
    public final String providerId;

    public MetadataHandler(PlayerWrapper player, AudioTrackController messenger, WebEventBridge eventDispatcher, EventHolder events, String providerId, JWPlayer jwPlayer, MetadataListener listener) {
        this.player = player;
        this.messenger = messenger;
        this.eventDispatcher = eventDispatcher;
        this.providerId = providerId;
        this.events = events;
        this.jwPlayer = jwPlayer;
        this.listener = listener;
    }

    @Override
    public final void onMetadata(androidx.media3.common.Metadata metadata) {
        if (metadata != null) {
            // Entries are copied into an array first; an empty batch produces no cue and no event.
            Entry[] entries = new Entry[metadata.length()];
            for (int i = 0; i < entries.length; i++) {
                entries[i] = metadata.get(i);
            }
            if (entries.length != 0) {
                ArrayList<Id3Frame> id3Entries = new ArrayList<>();
                ArrayList<EventMessage> emsgEntries = new ArrayList<>();
                for (int i = 0; i < entries.length; i++) {
                    Entry entry = entries[i];
                    // Entries that are neither ID3 frames nor event messages are dropped.
                    if (entry instanceof Id3Frame) {
                        id3Entries.add((Id3Frame) entry);
                    } else if (entry instanceof EventMessage) {
                        emsgEntries.add((EventMessage) entry);
                    }
                }
                // Emsg entries are handled before ID3 ones, so when a batch holds both, the EMSG
                // cue reaches the listener first.
                if (emsgEntries.size() > 0) {
                    listener.onCue(new EMSGMetadataCue(emsgEntries));
                    EventMessageMetadataEvent msgMetadataEvent = new EventMessageMetadataEvent(events.player, emsgEntries);
                    // events.listeners is cast to a set of event-message listeners. Iterating a
                    // CopyOnWriteArraySet walks a snapshot, so a listener removed during dispatch
                    // still gets this event.
                    for (VideoPlayerEvents.OnEventMessageMetadataListener l : (CopyOnWriteArraySet<VideoPlayerEvents.OnEventMessageMetadataListener>) events.listeners) {
                        l.onMeta(msgMetadataEvent);
                    }
                }
                if (id3Entries.size() > 0) {
                    listener.onCue(new ID3MetadataCue(id3Entries));
                    // The ID3 frames are wrapped in a fresh Metadata, not in the cumulative field.
                    Metadata m = new Metadata.Builder().id3Metadata(id3Entries).build();
                    MetaEvent metaEvent = new MetaEvent(jwPlayer, m);
                    eventDispatcher.dispatchEvent(MetaEvent2.META, metaEvent);
                }
            }
        }
    }

    /**
     * State changes need no handling here.
     */
    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    @Override
    public final void onTracksChanged() {
        PlayerWrapper player = this.player;
        String providerId = this.providerId;
        AudioTrackController messenger = this.messenger;
        // The selected Format in group 0 supplies the video fields set below.
        ArrayList videoTracks = player.getTracks(0);
        int videoIndex = player.getSelectedTrackIndex(0);
        // Requires more than one track and a selected index; a single-track stream or an index of
        // -1 sends nothing.
        if (videoTracks.size() > 1 && videoIndex >= 0) {
            Format track = (Format) videoTracks.get(videoIndex);
            // Builder(metadata) starts from the current value, so audio fields set earlier survive
            // a video update, and the other way round.
            metadata = (metadata != null ? new Metadata.Builder(metadata) : new Metadata.Builder())
                    .videoBitrate(track.bitrate).frameRate(track.frameRate).height(track.height).width(track.width).videoId(track.id).videoMimeType(track.sampleMimeType).build();
            new MetadataParser();
            // Sent through messenger.delegate as the 'metadata' event, with the provider id
            // wrapped in single quotes; for example, id p1 is passed as 'p1'.
            String json = MetadataParser.toJson(metadata).toString();
            ((AudioTrackController) messenger.delegate).sendEvent("'metadata'", "'" + providerId + "'", json);
        }
        ArrayList audioTracks = player.getTracks(1);
        int audioIndex = player.getSelectedTrackIndex(1);
        // Group 1 is reported only when there is more than one track and one of them is selected.
        if (audioTracks.size() > 1 && audioIndex >= 0) {
            Format track = (Format) audioTracks.get(audioIndex);
            metadata = (metadata != null ? new Metadata.Builder(metadata) : new Metadata.Builder())
                    .audioChannels(track.channelCount).audioSamplingRate(track.sampleRate).audioBitrate(track.bitrate).language(track.language).audioMimeType(track.sampleMimeType).build();
            new MetadataParser();
            // When both groups qualify on one call, this second JSON holds both video and audio
            // fields.
            String json = MetadataParser.toJson(metadata).toString();
            ((AudioTrackController) messenger.delegate).sendEvent("'metadata'", "'" + providerId + "'", json);
        }
    }

    /**
     * Video size changes are ignored.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    /**
     * Player errors are ignored here.
     */
    @Override
    public final void onPlayerError(Exception e) {
    }
}
