/*
 * Loads one playlist item, given as JSON, onto the current Cast receiver when the plugin's handler
 * runs this task. The JSON is parsed with the plugin's itemParser. The task does nothing when no
 * item is parsed or there is no remote media client. When reuseSession is set and the receiver
 * already reports media status, the existing media is only rebound through CastPlugin.loadMedia.
 * Otherwise a MediaInfo is built from the chosen URL, metadata, user info and caption tracks, and
 * a load request is sent, with a CastStatusListener registered so that loadMedia runs once status
 * arrives.
 */
package app.cast;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import app.media.MimeTypeResolver;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import app.json2.MediaSourceJson;

public final class CastMediaItemTask implements Runnable {

    public final CastPlugin plugin;
    public final String itemJson;
    public final boolean reuseSession;
    public final int index;
    /**
     * Start offset in seconds. The load request receives it multiplied by 1000, so 90 becomes
     * 90000.
     */
    public final long startTime;

    public CastMediaItemTask(CastPlugin plugin, String itemJson, boolean reuseSession, int index, long startTime) {
        this.plugin = plugin;
        this.itemJson = itemJson;
        this.reuseSession = reuseSession;
        this.index = index;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        CastPlugin cp = plugin;
        PlaylistItem item = null;
        try {
            // A malformed string is only printed. item stays null, and the task returns at the
            // next check, as it also does when parseJson yields null.
            JSONObject jsonItem = new JSONObject(itemJson);
            item = cp.itemParser.parseJson(jsonItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (item == null) return;

        // With no current cast session or no remote client there is nothing to load into, so the
        // item is dropped.
        CastSession castSession = cp.castContext.getSessionManager().getCurrentCastSession();
        final RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        if (remoteMediaClient == null) {
            return;
        }

        // if reusing the media session, we should update our queue and status
        if (reuseSession && remoteMediaClient.getMediaStatus() != null) {
            // The receiver already has media, so no new load is sent. loadMedia rebinds listeners
            // and republishes captions for what is already playing.
            cp.loadMedia(remoteMediaClient);
        } else {
            // The first source flagged default wins over the item's file. Without a default, the
            // item's file is kept, and the first source is used only when that file is null.
            // Example: file null and sources [a, b] with b default gives b; file null with no
            // default gives a.
            String file = item.getFile();
            if (!item.getSources().isEmpty()) {
                List<MediaSource> sources = item.getSources();
                for (int i = 0; i < sources.size(); i++) {
                    MediaSource s = sources.get(i);
                    if (s.getDefault()) {
                        file = s.getFile();
                        break;
                    }
                }
                if (file == null) {
                    file = sources.get(0).getFile();
                }
            }
            String contentType = MimeTypeResolver.fromUri(Uri.parse(file));
            final MediaInfo.Builder mediaInfoBuilder = new MediaInfo.Builder(file);
            mediaInfoBuilder.setContentType(contentType);
            mediaInfoBuilder.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
            MediaMetadata mediaMetadata = new MediaMetadata();
            String title = item.getTitle();
            String image = item.getImage();
            String description = item.getDescription();
            // Title, description and image are each skipped when null, empty or the literal text
            // "undefined", which leaves that metadata key unset.
            if (title != null && !title.isEmpty() && !"undefined".equals(title)) {
                mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
            }
            if (description != null && !description.isEmpty() && !"undefined".equals(description)) {
                mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, description);
            }
            if (image != null && !image.isEmpty() && !"undefined".equals(image)) {
                mediaMetadata.addImage(new WebImage(Uri.parse(image), 0, 0));
            }
            // set the index of the item being cast
            // The playlist index travels with the metadata under the custom key "index".
            mediaMetadata.putInt("index", index);
            mediaInfoBuilder.setMetadata(mediaMetadata);

            // media user info
            JSONObject userInfo;
            try {
                // A null mUserInfo turns into the text "null". That is not a JSON object, so
                // parsing fails and an empty object is used instead.
                userInfo = new JSONObject(String.valueOf(item.mUserInfo));
            } catch (JSONException e) {
                userInfo = new JSONObject();
            }

            // sources with DRM are delivered to the receiver in the custom data
            JSONArray sources = new JSONArray();
            new MediaSourceJson();
            // Only sources carrying DRM are copied into the custom data. When none do, no
            // "sources" key is added.
            if (item.mSources != null) {
                List<MediaSource> itemSources = item.getSources();
                for (int i = 0; i < itemSources.size(); i++) {
                    MediaSource source = itemSources.get(i);
                    if (source.getDrm() != null) {
                        sources.put(MediaSourceJson.toJson(source));
                    }
                }
                if (sources.length() > 0) {
                    try {
                        userInfo.put("sources", sources);
                    } catch (JSONException ignore) {}
                }
            }

            mediaInfoBuilder.setCustomData(userInfo);

            FullscreenHelper trackConverter = cp.trackConverter;
            List<MediaTrack> tracks = new ArrayList<>();
            // Only tracks of kind CAPTIONS are converted. Other kinds, and any caption that
            // toMediaTrack turns into null, are left out of the track list.
            for (int i = 0; i < item.getTracks().size(); i++) {
                Caption caption = item.getTracks().get(i);
                MediaTrack track;
                if (caption.getKind() == CaptionType.CAPTIONS) {
                    track = trackConverter.toMediaTrack(caption);
                } else {
                    track = null;
                }
                if (track != null) {
                    tracks.add(track);
                }
            }
            mediaInfoBuilder.setMediaTracks(tracks);
            MediaInfo mediaInfo = mediaInfoBuilder.build();
            // The request carries an empty queue, built through a separate load request builder
            // and read back with getQueueData.
            MediaQueueData mediaQueueData = new MediaQueueData.Builder().build();
            MediaLoadRequestData.Builder queueRequestBuilder = new MediaLoadRequestData.Builder();
            queueRequestBuilder.setQueueData(mediaQueueData);
            // now load the item into our remote player
            MediaLoadRequestData.Builder loadRequestBuilder = new MediaLoadRequestData.Builder();
            loadRequestBuilder.setMediaInfo(mediaInfo);
            loadRequestBuilder.setAutoplay(cp.playerOptions.autoplay);
            loadRequestBuilder.setQueueData(queueRequestBuilder.build().getQueueData());
            loadRequestBuilder.setCurrentTime(startTime * 1000L);
            // The listener is registered before load so that the first status update of this load
            // reaches it. It then unregisters itself and calls loadMedia.
            remoteMediaClient.registerCallback(new CastStatusListener(cp, remoteMediaClient));
            remoteMediaClient.load(loadRequestBuilder.build());
        }
    }

}
