package com.jwplayer.media.provider;

import com.longtailvideo.jwplayer.exoplayer.ExoPlayerController;

/**
 * Keeps track of the provider that owns the shared video surface.
 */
public interface ProviderSelector {
    void setProvider(ExoPlayerController provider);
}
