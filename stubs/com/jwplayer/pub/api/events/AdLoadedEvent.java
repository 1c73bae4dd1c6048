// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdLoadedEvent extends Event {
    private final AdClient client;
    private final String offset;
    private final String id;
    private final String tag;
    private final AdPosition adPosition;
    private final int sequence;
    private final AdScheduleFromEvent adSchedule;
    private final String type;

    public AdLoadedEvent(JWPlayer player, AdClient client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition, int sequence, int witem, int wcount, String adSystem, AdScheduleFromEvent adSchedule, int timeLoading, String type) {
        super(player);
        this.client = client;
        this.offset = offset;
        this.id = id;
        this.tag = tag;
        this.adPosition = adPosition;
        this.sequence = sequence;
        this.adSchedule = adSchedule;
        this.type = type;
    }

    public AdClient getClient() {
        return client;
    }

    public String getOffset() {
        return offset;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public int getSequence() {
        return sequence;
    }

    public AdScheduleFromEvent getAdSchedule() {
        return adSchedule;
    }

    public String getType() {
        return type;
    }
}
