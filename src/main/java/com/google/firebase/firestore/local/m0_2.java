package com.google.firebase.firestore.local;

import com.longtailvideo.jwplayer.exoplayer.ExoPlayerController;
import com.longtailvideo.jwplayer.exoplayer.JsBridge;

/**
 * JW provider set-up that the shrinker merged under this Firestore name (not a Firestore class):
 * gives the provider behind a JsBridge its id, resolved source URL and source type.
 */
public final class m0_2 implements Runnable {
    public final JsBridge bridge;
    public final String providerId;
    public final String sourceUrl;
    public final int sourceType;

    public m0_2(JsBridge bridge, String providerId, String sourceUrl, int sourceType) {
        this.bridge = bridge;
        this.providerId = providerId;
        this.sourceUrl = sourceUrl;
        this.sourceType = sourceType;
    }

    @Override
    public final void run() {
        ExoPlayerController provider = bridge.provider;
        provider.providerId = providerId;
        provider.sourceUrl = provider.parser.parse(sourceUrl);
        provider.sourceType = sourceType;
    }
}
