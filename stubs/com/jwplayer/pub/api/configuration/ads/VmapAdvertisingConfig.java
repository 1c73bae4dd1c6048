// Stand-in for the JW Player SDK's public API (not served by any registry): a VAST configuration given by one VMAP tag.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public class VmapAdvertisingConfig extends AdvertisingWithVastCustomizations {
    private final String tag;

    private VmapAdvertisingConfig(Builder builder) {
        super(builder);
        tag = builder.tag;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder extends AdvertisingWithVastCustomizations.Builder {
        private String tag;

        public Builder() {
            adClient(AdClient.VAST);
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public VmapAdvertisingConfig build() {
            return new VmapAdvertisingConfig(this);
        }
    }
}
