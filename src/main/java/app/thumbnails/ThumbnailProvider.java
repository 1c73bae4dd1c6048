/*
 * Maps a playback time to a thumbnail bitmap. It subscribes to playlist-item events, and each new
 * item clears the cues and bitmaps. It then requests every THUMBNAILS caption file through a
 * shared Volley queue. VttResponseHandler replaces cues and queues the images, and
 * BitmapResponseHandler fills bitmapCache. Until a matching cue and its image have both arrived,
 * getThumbnail returns null.
 */
package app.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import player.eventdispatch.PlaylistEventRouter;

import player.events.PlaylistEvent2;

import network.RequestQueueHolder;

public final class ThumbnailProvider implements VideoPlayerEvents.OnPlaylistItemListener {
    public final Context context;
    /**
     * Last THUMBNAILS file seen; VttResponseHandler reads it when a response arrives and uses its
     * directory as the base for relative image paths.
     */
    public String thumbnailsUrl;
    /**
     * Keyed by image URL; cues that crop the same sprite share one entry.
     */
    public final HashMap bitmapCache = new HashMap();
    /**
     * Replaced as a whole by VttResponseHandler rather than appended to.
     */
    public ArrayList cues = new ArrayList();

    public ThumbnailProvider(Context context, PlaylistEventRouter playlistRouter) {
        this.context = context;
        playlistRouter.a(PlaylistEvent2.PLAYLIST_ITEM, this);
    }

    // Возвращает кадр (возможно обрезанный), интервал которого содержит указанное время воспроизведения
    public final Bitmap getThumbnail(double seekTime) {
        ArrayList cues = this.cues;
        int cuesSize = cues.size();
        int i = 0;
        // Scans in list order; the first cue with start <= seekTime <= end whose image is cached
        // wins, so a cue whose image is still loading is skipped. With cues [0,5] and [5,10],
        // seekTime 5 picks the first, as both bounds are inclusive.
        while (i < cuesSize) {
            int nextIndex = i + 1;
            ThumbnailCue thumbnailCue = (ThumbnailCue) cues.get(i);
            double start = thumbnailCue.start;
            String url = thumbnailCue.url;
            if (seekTime >= start) {
                double end = thumbnailCue.end;
                if (seekTime <= end && this.bitmapCache.containsKey(url)) {
                    Bitmap cached = (Bitmap) this.bitmapCache.get(url);
                    ThumbnailRect rect = thumbnailCue.rect;
                    // A cue with a rectangle gets that region cut out via Bitmap.createBitmap;
                    // without one, the cached bitmap itself is returned.
                    if (rect != null) {
                        return Bitmap.createBitmap(cached, rect.x, rect.y, rect.width, rect.height);
                    }
                    return cached;
                }
            }
            i = nextIndex;
        }
        return null;
    }

    // Вызывается при смене медиа в плейлисте — запускаем загрузку VTT-таблицы миниатюр
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        List tracks = event.getPlaylistItem().getTracks();
        // Cues and images are cleared before the new ones load, so lookups return null until they arrive.
        bitmapCache.clear();
        cues.clear();

        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            Caption track = (Caption) it.next();
            CaptionType kind = track.getKind();
            if (kind == CaptionType.THUMBNAILS) {
                thumbnailsUrl = track.getFile();
                // The shared queue is created lazily on first use and stored back in
                // RequestQueueHolder.
                RequestQueue queue = RequestQueueHolder.queue;
                if (queue == null) {
                    RequestQueueHolder.queue = Volley.newRequestQueue(context);
                    queue = RequestQueueHolder.queue;
                }
                String u = thumbnailsUrl;
                // The same handler class serves as both the success and the error listener.
                VttResponseHandler listener = new VttResponseHandler(this);
                VttResponseHandler errorListener = new VttResponseHandler(this);
                queue.add(new StringRequest(u, listener, errorListener));
            }
        }
    }
}
