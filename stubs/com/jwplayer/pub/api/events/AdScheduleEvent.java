// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import java.util.List;

public class AdScheduleEvent extends Event {
    private final AdClient client;
    private final List<VmapAdBreak> adSchedule;
    private final String tag;

    public AdScheduleEvent(JWPlayer player, AdClient client, List<VmapAdBreak> adSchedule, String tag) {
        super(player);
        this.client = client;
        this.adSchedule = adSchedule;
        this.tag = tag;
    }

    public AdClient getClient() {
        return client;
    }

    public List<VmapAdBreak> getAdSchedule() {
        return adSchedule;
    }

    public String getTag() {
        return tag;
    }
}
