// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import java.util.List;

public class AudioTracksEvent extends Event {
    private final List<AudioTrack> audioTracks;
    private final int currentTrack;

    public AudioTracksEvent(JWPlayer player, List<AudioTrack> audioTracks, int currentTrack) {
        super(player);
        this.audioTracks = audioTracks;
        this.currentTrack = currentTrack;
    }

    public List<AudioTrack> getAudioTracks() {
        return audioTracks;
    }

    public int getCurrentTrackIndex() {
        return currentTrack;
    }
}
