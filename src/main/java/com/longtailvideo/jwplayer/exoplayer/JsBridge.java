/*
 * Exposes the native ExoPlayerController to a WebView's JavaScript. Most @JavascriptInterface
 * methods post a Runnable to the shared Handler, so the controller changes on that handler's
 * thread. The rest answer at once from constants or provider getters. Task classes pick their
 * operation from an int action code; for example, PlaybackTask uses 0 for pause, 1 for stop and 2
 * for play. getWebTickData is the one blocking round trip: it waits on a latch until TickDataTask
 * has built the JSON on the handler thread.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.media3.common.util.m_2;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.longtailvideo.jwplayer.player.PlayerHandle;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import android.webkit.WebView;
import app.json2.MediaSourceJson;

/**
 * Interface for JS -> Native communication
 */
public final class JsBridge implements ProviderApi {

    public final Handler handler;
    public final ExoPlayerController provider;

    public JsBridge(Handler handler, ExoPlayerController provider, int sourceType, WebView handlerConfig) {
        this.handler = handler;
        this.provider = provider;
        // Posted from the constructor, so the m_2 task runs on the handler before any task that
        // later JS calls queue.
        handler.post(new m_2(this, handlerConfig, sourceType, 3));
    }

    @JavascriptInterface
    public final void init(String providerId, String sourceUrl, int sourceType) {
        handler.post(new InitTask(this, providerId, sourceUrl, sourceType));
    }

    @JavascriptInterface
    public final void setProviderId(String id) {
        handler.post(new DispatchRunnable(9, this, id));
    }

    @JavascriptInterface
    public final boolean supports(String source) {
        // Answers true when the JSON parses into a media source with a non-null type; malformed
        // JSON is logged and answers false.
        try {
            new MediaSourceJson();
            return MediaSourceJson.parseMediaSource(new JSONObject(source)).getType() != null;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @JavascriptInterface
    public final void setSource(String url, String mimeType, String captionsJson, float startTime, boolean autoStart, float playbackRate) {
        // The handler runs posts in order, so after setSource followed by load, SourceTask has
        // stored its values before LoadTask starts playback.
        handler.post(new SourceTask(this, url, mimeType, captionsJson, startTime, autoStart, playbackRate));
    }

    @JavascriptInterface
    public final void load() {
        handler.post(new LoadTask(this, 0));
    }

    @JavascriptInterface
    public final int getTickInterval() {
        // Constant answer, given on the JS thread without touching the provider.
        return 100;
    }

    @JavascriptInterface
    public final String getWebTickData() {
        ProviderRef ref = new ProviderRef(provider);
        // A one-slot array lets the posted task hand its string back to this thread.
        String[] response = new String[1];
        // Count of 1: the single countDown in TickDataTask.run releases the await below. The
        // caller must therefore be on a thread other than the handler's.
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(new TickDataTask(response, ref, latch));
        try {
            // If the wait is interrupted, the stack trace is printed and response[0] may still be
            // null when returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return response[0];
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int value) {
        // Action 1 makes AudioTrackTask call the provider's setSubtitlesTrack.
        handler.post(new AudioTrackTask(this, value, 1));
    }

    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        // Answers 0 without consulting the provider.
        return 0;
    }

    @JavascriptInterface
    public final void setCurrentAudioTrack(int value) {
        // Action 0: AudioTrackTask selects this index in captions-controller group 1.
        handler.post(new AudioTrackTask(this, value, 0));
    }

    @JavascriptInterface
    public final int getBufferPercentage() {
        // Read directly on the JS thread, not through the handler.
        return provider.getBufferPercentage();
    }

    @JavascriptInterface
    public final void setCurrentQuality(int value) {
        // Action 2 reaches AudioTrackTask's default branch, which selects in group 0.
        handler.post(new AudioTrackTask(this, value, 2));
    }

    @JavascriptInterface
    public final String getQualityLevels() {
        // Fixed empty JSON array, whatever source is loaded.
        return "[]";
    }

    @JavascriptInterface
    public final String getAudioTracks() {
        // Fixed empty JSON array, whatever source is loaded.
        return "[]";
    }

    @JavascriptInterface
    public final boolean isAudioFile() {
        // Read directly on the JS thread, not through the handler.
        return provider.isAudioOnly();
    }

    @JavascriptInterface
    public final void volume(float value) {
        // Action 2 reaches VolumeTask's default branch, which stores and applies the volume.
        handler.post(new VolumeTask(this, value, 2));
    }

    @JavascriptInterface
    public final void play() {
        // Action 2 takes PlaybackTask's default branch, which is play.
        handler.post(new PlaybackTask(provider, 2));
    }

    @JavascriptInterface
    public final void pause() {
        // Action 0 is PlaybackTask's pause branch.
        handler.post(new PlaybackTask(provider, 0));
    }

    @JavascriptInterface
    public final void seek(float pos) {
        // Action 1 is VolumeTask's seek branch; pos is in seconds.
        handler.post(new VolumeTask(this, pos, 1));
    }

    @JavascriptInterface
    public final void stop() {
        // Action 1 makes PlaybackTask call the provider's reset.
        handler.post(new PlaybackTask(provider, 1));
    }

    @JavascriptInterface
    public final void mute(boolean state) {
        handler.post(new MuteTask(this, state));
    }

    @JavascriptInterface
    public final void destroy() {
        // Action 1 reaches LoadTask's default branch, which destroys the provider.
        handler.post(new LoadTask(this, 1));
    }

    @JavascriptInterface
    public final void setPlaybackRate(float value) {
        // Action 0 is VolumeTask's playback-rate branch.
        handler.post(new VolumeTask(this, value, 0));
    }

    @JavascriptInterface
    public final float getDurationJS() {
        // Read directly on the JS thread, not through the handler.
        return provider.getDuration();
    }

    @JavascriptInterface
    public final float getPositionJS() {
        // Read directly on the JS thread, not through the handler.
        return provider.getPosition();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        // Reads the field that InitTask writes on the handler thread.
        return provider.providerId;
    }

    @JavascriptInterface
    public final float getCurrentPositionJS() {
        // Read directly on the JS thread; the provider takes its own lock while it reads the
        // player.
        return provider.getCurrentPosition();
    }

    /**
     * The locale is ignored.
     */
    @Override
    public final void setLocale(Locale locale) {
    }

    @Override
    public final PlayerHandle getPlayer() {
        // No PlayerHandle is exposed through the bridge.
        return null;
    }

    /**
     * Gives the provider its id, resolved source URL and source type.
     */
    static final class InitTask implements Runnable {
        final JsBridge bridge;
        final String providerId;
        final String sourceUrl;
        final int sourceType;

        InitTask(JsBridge bridge, String providerId, String sourceUrl, int sourceType) {
            this.bridge = bridge;
            this.providerId = providerId;
            this.sourceUrl = sourceUrl;
            this.sourceType = sourceType;
        }

        @Override
        public final void run() {
            ExoPlayerController provider = bridge.provider;
            provider.providerId = providerId;
            // The URL is stored after parsing, so later readers of sourceUrl see the parser's
            // output, not the string JS sent.
            provider.sourceUrl = provider.parser.parse(sourceUrl);
            provider.sourceType = sourceType;
        }
    }

    static final class MuteTask implements Runnable {
        final JsBridge bridge;
        final boolean muted;

        MuteTask(JsBridge bridge, boolean muted) {
            this.bridge = bridge;
            this.muted = muted;
        }

        @Override
        public final void run() {
            bridge.provider.setMuted(muted);
        }
    }

    /**
     * Fills response[0] with the provider's position, duration and buffer as JSON (seconds and
     * percent), then releases the waiting JS thread.
     */
    static final class TickDataTask implements Runnable {
        final String[] response;
        final ProviderRef ref;
        final CountDownLatch latch;

        TickDataTask(String[] response, ProviderRef ref, CountDownLatch latch) {
            this.response = response;
            this.ref = ref;
            this.latch = latch;
        }

        @Override
        public final void run() {
            ExoPlayerController provider = ref.provider;
            JSONObject data = new JSONObject();
            try {
                data.put("position", provider.getPosition());
                data.put("duration", provider.getDuration());
                data.put("currentTime", provider.getCurrentPosition());
                data.put("bufferPercent", provider.getBufferPercentage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after a JSONException too, so the waiting caller still gets the fields added
            // so far.
            response[0] = data.toString();
            // Must follow the write to response[0]; the latch's happens-before ordering makes the
            // string visible to the thread that awaits.
            latch.countDown();
        }
    }
}
