// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.playlists.MediaFile;
import java.util.List;

/**
 * Holds only part of what the constructor is given: the ad system, title, ID, media file, VAST
 * version, companions and other unlisted arguments are dropped with no getter. The SDK event
 * exposes values such as the ad system, title and media file.
 */
public class AdMetaEvent extends Event {
    private final AdClient client;
    private final String offset;
    private final String id;
    private final String tag;
    private final AdPosition adPosition;
    private final int sequence;
    private final int skipOffset;
    private final AdScheduleFromEvent adSchedule;
    private final String description;
    private final String clickThroughUrl;
    private final String creativeType;
    private final String adMessage;
    private final String skipMessage;
    private final String skipText;
    private final String type;

    public AdMetaEvent(JWPlayer player, AdClient client, String adBreakId, String adPlayId, String offset, String id, String tag, AdPosition adPosition, int sequence, int witem, int wcount, String adSystem, int skipOffset, AdScheduleFromEvent adSchedule, String adTitle, String description, String adId, String creativeId, String creativeAdId, Boolean conditionalAdOptOut, int vastVersion, String clickThroughUrl, String linear, Boolean mediaFileCompliance, String[] nonComplianceReasons, MediaFile mediaFile, boolean viewable, String creativeType, String[] categories, String adMessage, List<AdCompanion> adCompanions, String skipMessage, String skipText, String type, String universalAdIdRegistry, String universalAdIdValue) {
        super(player);
        this.client = client;
        this.offset = offset;
        this.id = id;
        this.tag = tag;
        this.adPosition = adPosition;
        this.sequence = sequence;
        this.skipOffset = skipOffset;
        this.adSchedule = adSchedule;
        this.description = description;
        this.clickThroughUrl = clickThroughUrl;
        this.creativeType = creativeType;
        this.adMessage = adMessage;
        this.skipMessage = skipMessage;
        this.skipText = skipText;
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

    public int getSkipOffset() {
        return skipOffset;
    }

    public AdScheduleFromEvent getAdSchedule() {
        return adSchedule;
    }

    public String getDescription() {
        return description;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public String getSkipMessage() {
        return skipMessage;
    }

    public String getSkipText() {
        return skipText;
    }

    public String getType() {
        return type;
    }
}
