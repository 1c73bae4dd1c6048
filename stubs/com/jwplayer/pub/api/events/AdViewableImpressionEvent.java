// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import app.json2.AdScheduleFromEventJson;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import org.json.JSONObject;

/**
 * Keeps nine of the constructor's values for its getters; witem, wcount, adBreakId, adPlayId,
 * viewable and adScheduleParser are accepted but not stored, so nothing in this stub gives them
 * back.
 */
public class AdViewableImpressionEvent extends Event {
    private final int skipOffset;
    private final JSONObject adSchedule;
    private final String id;
    private final String tag;
    private final AdClient client;
    private final AdPosition adPosition;
    private final String offset;
    private final String creativeType;
    private final String type;

    public AdViewableImpressionEvent(JWPlayer player, int skipOffset, JSONObject adSchedule, String id, String tag, AdClient client, AdPosition adPosition, String offset, int witem, int wcount, String adBreakId, String adPlayId, int viewable, String creativeType, String type, AdScheduleFromEventJson adScheduleParser) {
        super(player);
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.id = id;
        this.tag = tag;
        this.client = client;
        this.adPosition = adPosition;
        this.offset = offset;
        this.creativeType = creativeType;
        this.type = type;
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    public JSONObject getAdSchedule() {
        return adSchedule;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public AdClient getClient() {
        return client;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public String getOffset() {
        return offset;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getType() {
        return type;
    }
}
