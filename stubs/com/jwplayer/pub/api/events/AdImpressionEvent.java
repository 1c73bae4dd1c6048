// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.ads.VmapInfo;
import com.jwplayer.pub.api.media.playlists.MediaFile;
import java.util.List;

/**
 * Holds only part of what the constructor is given: the ad system, title, ID, media file, VAST
 * version and the other unlisted arguments are dropped. The SDK event also offers getters for
 * values such as the ad system and title.
 */
public class AdImpressionEvent extends Event {
    private final int podCount;
    private final AdPosition adPosition;
    private final String clickThroughUrl;
    private final AdClient client;
    private final String creativeType;
    private final String tag;
    private final int sequence;
    private final List<VerificationVendor> adVerifications;
    private final Integer skipOffset;

    public AdImpressionEvent(JWPlayer player, AdPosition adPosition, String adSystem, String adTitle, String adId, String clickThroughUrl, AdClient client, String creativeType, String linear, MediaFile mediaFile, String tag, String vastVersion, String wrapper, VmapInfo vmapInfo, String universalAdIdRegistry, String universalAdIdValue, Boolean conditionalAdOptOut, String[] categories, Boolean mediaFileCompliance, String[] nonComplianceReasons, String creativeId, String creativeAdId, int podCount, int sequence, List<VerificationVendor> adVerifications, Integer skipOffset) {
        super(player);
        this.podCount = podCount;
        this.adPosition = adPosition;
        this.clickThroughUrl = clickThroughUrl;
        this.client = client;
        this.creativeType = creativeType;
        this.tag = tag;
        this.sequence = sequence;
        this.adVerifications = adVerifications;
        this.skipOffset = skipOffset;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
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

    public int getSequence() {
        return sequence;
    }

    public List<VerificationVendor> getAdVerifications() {
        return adVerifications;
    }

    public Integer getSkipOffset() {
        return skipOffset;
    }

    public int getPodcount() {
        return podCount;
    }
}
