package related;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import player.bridge.AudioTrackController;

/**
 * Keeps the related feed of the current item. The configured feed URL may hold the MEDIAID
 * placeholder, which is replaced by the media ID of each playlist item as it starts.
 */
public class RelatedController extends feed.FeedController implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener {
    public final AudioTrackController jsHolder;
    public final c0_2 playbackRouter;
    public final c0_2 playlistRouter;
    public String relatedFile;
    public String currentFile;
    public boolean shown;

    public RelatedController(AudioTrackController jsHolder, c0_2 playbackRouter, c0_2 playlistRouter) {
        this.jsHolder = jsHolder;
        this.playbackRouter = playbackRouter;
        this.playlistRouter = playlistRouter;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        PlaylistItem item = event.getPlaylistItem();
        String mediaId = item != null ? item.getMediaId() : null;
        if (relatedFile != null && mediaId != null) {
            currentFile = relatedFile.replace("MEDIAID", mediaId);
        } else {
            currentFile = relatedFile;
        }
        shown = false;
    }

    @Override
    public void onPlaylist(PlaylistEvent event) {
        shown = false;
    }

    @Override
    public void onError(ErrorEvent event) {
        shown = false;
    }
}
