// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdCompleteEvent extends Event {
    private final AdClient client;
    private final String tag;
    private final String creativeType;

    public AdCompleteEvent(JWPlayer player, AdClient client, String tag, String creativeType) {
        super(player);
        this.client = client;
        this.tag = tag;
        this.creativeType = creativeType;
    }

    public AdClient getClient() {
        return client;
    }

    public String getTag() {
        return tag;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
