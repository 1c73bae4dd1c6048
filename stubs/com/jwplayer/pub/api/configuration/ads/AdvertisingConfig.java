// Stand-in for the JW Player SDK's public API (not served by any registry): the base of the ad configurations.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdvertisingConfig {
    private final AdClient adClient;

    public AdvertisingConfig(Builder builder) {
        adClient = builder.adClient;
    }

    public AdClient getAdClient() {
        return adClient;
    }

    public abstract static class Builder {
        private AdClient adClient;

        public Builder adClient(AdClient adClient) {
            this.adClient = adClient;
            return this;
        }

        public abstract AdvertisingConfig build();
    }
}
