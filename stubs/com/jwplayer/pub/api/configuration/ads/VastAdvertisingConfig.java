// Stand-in for the JW Player SDK's public API (not served by any registry): a VAST configuration with a break schedule.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

public class VastAdvertisingConfig extends AdvertisingWithVastCustomizations implements AdvertisingWithSchedule {
    private final List schedule;

    private VastAdvertisingConfig(Builder builder) {
        super(builder);
        schedule = builder.schedule;
    }

    @Override
    public List getSchedule() {
        return schedule;
    }

    public static class Builder extends AdvertisingWithVastCustomizations.Builder {
        private List schedule;

        public Builder() {
            adClient(AdClient.VAST);
        }

        public Builder schedule(List schedule) {
            this.schedule = schedule;
            return this;
        }

        @Override
        public VastAdvertisingConfig build() {
            return new VastAdvertisingConfig(this);
        }
    }
}
