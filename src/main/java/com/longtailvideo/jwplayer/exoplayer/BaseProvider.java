/*
 * Holds the source state that the bridge tasks write (provider id, parsed source URL, source type)
 * and turns the subclass's millisecond times into float seconds for the web layer.
 * getCurrentPosition casts the instance to ExoPlayerController, so it works only on that subclass.
 * It reads the player under the controller's lock and reports 0 when no player exists.
 */
package com.longtailvideo.jwplayer.exoplayer;

import com.longtailvideo.jwplayer.player.PlayerWrapper;

import player.bridge.AudioTrackController;
import task.TaskParser;

/**
 * Base of the providers controlled from the web layer.
 */
public abstract class BaseProvider extends j_2 implements ProviderApi {
    public final AudioTrackController messenger;
    public final TaskParser parser;
    public String providerId;
    public String sourceUrl;
    public int sourceType;

    public BaseProvider(AudioTrackController messenger, TaskParser parser) {
        this.messenger = messenger;
        this.parser = parser;
    }

    @Override
    public final String getProviderId() {
        return providerId;
    }

    public abstract long getPositionMillis();

    public abstract long getDurationMillis();

    public final float getCurrentPosition() {
        ExoPlayerController controller = (ExoPlayerController) this;
        long positionMs;
        synchronized (controller) {
            PlayerWrapper player = controller.player;
            if (player != null) {
                positionMs = player.getCurrentPositionMs();
            } else {
                positionMs = 0L;
            }
        }
        // Integer milliseconds become float seconds; for example, 1500 ms gives 1.5.
        return positionMs / 1000.0F;
    }

    public final float getDuration() {
        long durationMs = getDurationMillis();
        return ((float) durationMs) / 1000.0F;
    }

    public final float getPosition() {
        long pos = getPositionMillis();
        return ((float) pos) / 1000.0F;
    }
}
