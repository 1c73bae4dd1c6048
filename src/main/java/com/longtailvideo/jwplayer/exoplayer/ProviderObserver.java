package com.longtailvideo.jwplayer.exoplayer;

/**
 * Told of the provider in use when it changes.
 */
public interface ProviderObserver {
    void a(e_2 provider);
}
