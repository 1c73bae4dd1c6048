package com.longtailvideo.jwplayer.exoplayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * Fills response[0] with the provider's position, duration and buffer as JSON (seconds and
 * percent), then releases the waiting JS thread.
 */
public final class TickDataTask implements Runnable {
    public final String[] response;
    public final ProviderRef ref;
    public final CountDownLatch latch;

    public TickDataTask(String[] response, ProviderRef ref, CountDownLatch latch) {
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
        response[0] = data.toString();
        latch.countDown();
    }
}
