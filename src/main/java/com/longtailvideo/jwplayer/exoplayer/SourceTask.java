/*
 * Applies a new source from the web layer to the ExoPlayerController on the handler thread. It
 * maps the MIME or format string to an int source type and decides autostart against the
 * configured playlist index. It converts the start time to milliseconds and parses the captions
 * JSON into a playlist item whose caption tracks are kept. It only stores state on the provider
 * and starts no playback itself.
 */
package com.longtailvideo.jwplayer.exoplayer;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import task.TaskParser;

public final class SourceTask implements Runnable {
    public final JsBridge jsBridge;
    public final String url;
    public final String mimeType;
    public final String captionsJson;
    public final float startTime;
    public final boolean autoStart;
    public final float playbackRate;

    public SourceTask(JsBridge jsBridge, String url, String mimeType, String captionsJson, float startTime, boolean autoStart, float playbackRate) {
        this.jsBridge = jsBridge;
        this.url = url;
        this.mimeType = mimeType;
        this.captionsJson = captionsJson;
        this.startTime = startTime;
        this.autoStart = autoStart;
        this.playbackRate = playbackRate;
    }

    @Override
    public final void run() {
        JsBridge jsBridge = this.jsBridge;
        String url = this.url;
        String mimeType = this.mimeType;
        String captionsJson = this.captionsJson;
        float startTime = this.startTime;
        boolean autoStart = this.autoStart;
        float playbackRate = this.playbackRate;
        ExoPlayerController provider = jsBridge.provider;
        TaskParser parser = provider.parser;
        provider.sourceUrl = parser.parse(url);
        int type;
        // Matching ignores case under the US locale, so 'HLS' or 'application/x-mpegURL' both give
        // type 2; any unlisted string gives 3.
        switch (mimeType.toLowerCase(Locale.US)) {
            case "application/x-mpegurl":
            case "hls":
                type = 2;
                break;
            case "ism":
                type = 0;
                break;
            case "mpd":
            case "dash":
            case "application/dash+xml":
                type = 1;
                break;
            default:
                type = 3;
                break;
        }
        provider.sourceType = type;
        provider.currentAudioGroupId = null;
        PlayerConfig config = provider.playerImpl.getConfig();
        // Without a config, the requested index defaults to 0.
        int requestedIndex = config != null ? config.getPlaylistIndex() : 0;
        // Autostart holds only when requested and the current playlist index equals the configured
        // one; for example, index 2 against a configured 0 gives false.
        boolean isAutoStart = autoStart && provider.eventState.playlistIndex == requestedIndex;
        provider.autoStart = isAutoStart;
        provider.sourceUrl = parser.parse(url);
        provider.playbackRate = playbackRate;
        // Seconds become milliseconds, truncated: 12.5 gives 12500 and 1.0009 gives 1000; exactly
        // -1 passes through unchanged as -1.
        provider.startPositionMs = startTime != -1.0F ? (int) (startTime * 1000.0F) : -1L;
        // Cleared first, so a JSON failure leaves it null, skips the captions step and keeps the
        // previous mediaTracks.
        provider.playlistItem = null;
        try {
            provider.playlistItem = provider.playlistParser.parseJson(new JSONObject(captionsJson));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (provider.playlistItem != null) {
            ArrayList<Caption> captions = new ArrayList<>();
            for (Caption track : provider.playlistItem.getTracks()) {
                // Only tracks of kind CAPTIONS are kept, each rebuilt with its file passed through
                // the parser.
                if (track.getKind() == CaptionType.CAPTIONS) {
                    captions.add(new Caption.Builder(track).file(parser.parse(track.getFile())).build());
                }
            }
            provider.mediaTracks = captions;
        }
        synchronized (provider) {
            // Suspended takes the raw autoStart argument, not the playlist-checked value, under
            // the lock PlaybackTask uses to clear it.
            provider.isSuspended = autoStart;
        }
    }
}
