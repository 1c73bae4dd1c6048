// Stand-in for the Cast MediaQueueItem fields as the shrunk build builds them (the served class keeps that constructor package-private); the json form is read through the served MediaQueueItem.
package media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueItem {
    public MediaInfo media;
    public int itemId;
    public boolean autoplay;
    public double startTime;
    public double playbackDuration;
    public double preloadTime;
    public long[] activeTrackIds;
    public String customData;

    public QueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                     double preloadTime, long[] activeTrackIds, String customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public QueueItem(JSONObject json) throws JSONException {
        MediaQueueItem item = new MediaQueueItem(json);
        this.media = item.getMedia();
        this.itemId = item.getItemId();
        this.autoplay = item.getAutoplay();
        this.startTime = item.getStartTime();
        this.playbackDuration = item.getPlaybackDuration();
        this.preloadTime = item.getPreloadTime();
        this.activeTrackIds = item.getActiveTrackIds();
        // customData is kept here as a string, while Cast's MediaQueueItem holds it as a
        // JSONObject; a JSON object stored under customData comes back as its text through
        // optString.
        this.customData = json.has("customData") ? json.optString("customData") : null;
    }
}
