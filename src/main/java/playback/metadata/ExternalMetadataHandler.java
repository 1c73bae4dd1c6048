/*
 * Tracks the external metadata cues of the current playlist item and hands each one to registered
 * listeners as an ExternalMetadataEvent. A new playlist item replaces the cue set through
 * setMetadata, which cancels old player messages, marks every cue NOT_FIRED and schedules one
 * position-based player message per cue. Seeking resets all cues and marks as QUEUED those whose
 * time range contains the seek offset. The next play reschedules the messages and fires the queued
 * cues at once. Events carry whatever player onPlayerInitialized stored, which is null before that
 * call.
 */
package playback.metadata;

import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import app.playback.ExoPlayerWrapper;
import app.playback.MetadataMessageTarget;

import pip.PipHostHolder;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.longtailvideo.jwplayer.provider.listeners.dispatch.h_2;
import com.longtailvideo.jwplayer.exoplayer.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SeekEvent2;

public final class ExternalMetadataHandler implements JWPlayer.PlayerInitializationListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekListener {
    /**
     * Read only in scheduleMessages, where its c field supplies the object whose o field holds the
     * ExoPlayerWrapper.
     */
    public final com.jwplayer.b.b.b_2 controller;
    /**
     * Maps each cue of the current item to its MetadataFireState. Keys are replaced wholesale by
     * setMetadata, and only values change elsewhere.
     */
    public final HashMap metadataStates = new HashMap();
    public JWPlayer player;
    public boolean playing = false;
    /**
     * PlayerMessage handles from scheduleMessages, kept so they can be cancelled before
     * rescheduling or when the item changes.
     */
    public final ArrayList scheduledMessages = new ArrayList();
    /**
     * Listeners notified by fireMetadata. The copy-on-write set lets a listener be added or
     * removed while an iteration runs.
     */
    public final CopyOnWriteArraySet metadataListeners = new CopyOnWriteArraySet<>();
    public final h_2 playEvents;
    public final h_2 playlistEvents;
    public final h_2 seekEvents;


    public ExternalMetadataHandler(h_2 seekEvents, h_2 playEvents, h_2 playlistEvents, com.jwplayer.b.b.b_2 controller) {
        this.playEvents = playEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;

        playEvents.a(PlaybackEvent.PLAY, this);
        playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        seekEvents.a(SeekEvent2.SEEK, this);
        this.controller = controller;
    }

    public final void setMetadata(List<ExternalMetadata> externalMetadata) {
        // Old cues and their messages are dropped first, so a null or empty list leaves no cues
        // and nothing scheduled.
        metadataStates.clear();

        ArrayList scheduledMessages = this.scheduledMessages;
        for (Object m : scheduledMessages) {
            ((PlayerMessage) m).cancel();
        }

        scheduledMessages.clear();
        if (externalMetadata != null && !externalMetadata.isEmpty()) {

            for (ExternalMetadata metadata : externalMetadata) {
                metadataStates.put(metadata, MetadataFireState.NOT_FIRED);
            }

            scheduleMessages();
        }
    }

    public final void scheduleMessages() {
        HashMap states = metadataStates;

        if (states != null) {
            for (ExternalMetadata metadata : (Iterable<ExternalMetadata>) states.keySet()) {

                Object epi = this.controller.c;
                // With no player yet, the cue gets no message. A cue starting at 12.5 s gets
                // position 12500, and the int cast drops fractions of a millisecond. Not deleting
                // after delivery lets the message fire again when playback passes that point
                // again, for example after seeking back.
                if (((j_2) epi).o != null) {
                    // delivered on the main thread once playback reaches the start time (in ms)
                    PlayerMessage message = ((ExoPlayerWrapper) ((j_2) epi).o).player.createMessage(new MetadataMessageTarget(new PipHostHolder(this, 24), metadata)).setPosition((int) (metadata.getStartTime() * 1000)).setLooper(Looper.getMainLooper()).setDeleteAfterDelivery(false).send();

                    this.scheduledMessages.add(message);
                }
            }
        }
    }

    public final void fireMetadata(ExternalMetadata metadata) {

        metadata.getId();

        metadata.getStartTime();
        metadata.getEndTime();

        // The cue is marked FIRED before listeners run, so a state check made from a listener
        // already sees it as delivered.
        metadataStates.put(metadata, MetadataFireState.FIRED);

        final ExternalMetadataEvent newEvent = new ExternalMetadataEvent(this.player, metadata);

        for (VideoPlayerEvents.OnExternalMetadataListener listener : (Set<VideoPlayerEvents.OnExternalMetadataListener>) metadataListeners) {
            listener.onMeta(newEvent);
        }
    }

    @Override
    public final void onPlay(PlayEvent event) {

        // The list is cleared before rescheduling, so each play replaces the messages rather than
        // adding duplicates.
        playing = true;
        for (Object m : scheduledMessages) {
            ((PlayerMessage) m).cancel();
        }
        scheduledMessages.clear();
        scheduleMessages();


        HashMap states = metadataStates;

        if (states != null) {
            // Cues queued by onSeek fire here directly. Playback resumes at or past their start,
            // so their own messages would not be reached.
            for (ExternalMetadata metadata : (Iterable<ExternalMetadata>) states.keySet()) {
                if (states.get(metadata) == MetadataFireState.QUEUED) {
                    fireMetadata(metadata);
                }
            }
        }
    }


    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        this.player = jwPlayer;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // A new item resets playing until the next play event and replaces all cues.
        playing = false;
        setMetadata(event.getPlaylistItem().getExternalMetadata());
    }

    @Override
    public final void onSeek(SeekEvent event) {

        // Every cue, FIRED ones included, is reset first, so only cues covering the new position
        // end up QUEUED. With cues at 25–40 s and 50–60 s, a seek to 30 s queues the first and
        // leaves the second NOT_FIRED. Both bounds are inclusive, so a seek to exactly 40 also
        // queues the first.
        for (ExternalMetadata m : (Iterable<ExternalMetadata>) metadataStates.keySet()) {
            metadataStates.put(m, MetadataFireState.NOT_FIRED);
        }

        // metadata whose time range contains the seek target fires on the next play
        for (ExternalMetadata metadata : (Iterable<ExternalMetadata>) metadataStates.keySet()) {
            double time = event.getOffset();

            if (time >= metadata.getStartTime() && time <= metadata.getEndTime()) {
                metadataStates.put(metadata, MetadataFireState.QUEUED);
            }
        }
    }
}
