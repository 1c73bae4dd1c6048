/*
 * Wraps one ExoPlayerController so a posted task such as TickDataTask can reach it.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class ProviderRef implements ProviderMarker {
    public final ExoPlayerController provider;

    public ProviderRef(ExoPlayerController provider) {
        this.provider = provider;
    }
}
