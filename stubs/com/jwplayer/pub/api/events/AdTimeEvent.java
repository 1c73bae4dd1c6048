// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Keeps the ad client, creative type, duration, position, sequence and tag passed to the
 * constructor, and each getter returns its value unchanged.
 */
public class AdTimeEvent extends Event {
    private final AdClient client;
    private final String creativeType;
    private final double duration;
    private final double position;
    private final int sequence;
    private final String tag;

    public AdTimeEvent(JWPlayer player, AdClient client, String creativeType, double duration, double position, int sequence, String tag) {
        super(player);
        this.client = client;
        this.creativeType = creativeType;
        this.duration = duration;
        this.position = position;
        this.sequence = sequence;
        this.tag = tag;
    }

    public AdClient getClient() {
        return client;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public double getDuration() {
        return duration;
    }

    public double getPosition() {
        return position;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTag() {
        return tag;
    }
}
