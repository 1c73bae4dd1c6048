package playback;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/**
 * Playback controls handed to the control view models and the player controller: play, pause,
 * seek, back 10 seconds, rate and related items, plus the background/foreground switch.
 */
public interface PlaybackController extends com.jwplayer.b.e_2 {
    void playRelatedItem(PlaylistItem item, int index, int countdown);

    void onBackground();

    void onForeground();
}
