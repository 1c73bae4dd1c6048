// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdSkippedEvent extends Event {
    private final AdClient client;
    private final String creativeType;
    private final String tag;

    public AdSkippedEvent(JWPlayer player, AdClient client, String creativeType, String tag) {
        super(player);
        this.client = client;
        this.creativeType = creativeType;
        this.tag = tag;
    }

    public AdClient getClient() {
        return client;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getTag() {
        return tag;
    }
}
