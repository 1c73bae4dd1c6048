// Stand-in for the JW Player SDK's public API (not served by any registry): the VAST ad configurations' shared settings.
package com.jwplayer.pub.api.configuration.ads;

public abstract class AdvertisingWithVastCustomizations extends AdvertisingConfig {
    private final String cueText;
    private final String adPodMessage;
    private final Boolean vpaidControls;
    private final Integer requestTimeout;
    private final Integer creativeTimeout;
    private final Boolean conditionalOptOut;
    private final AdRules adRules;
    private final OmidConfig omidConfig;
    private final String adMessage;
    private final String skipMessage;
    private final String skipText;
    private final Integer skipOffset;

    public AdvertisingWithVastCustomizations(Builder builder) {
        super(builder);
        cueText = builder.cueText;
        adPodMessage = builder.adPodMessage;
        vpaidControls = builder.vpaidControls;
        requestTimeout = builder.requestTimeout;
        creativeTimeout = builder.creativeTimeout;
        conditionalOptOut = builder.conditionalOptOut;
        adRules = builder.adRules;
        omidConfig = builder.omidConfig;
        adMessage = builder.adMessage;
        skipMessage = builder.skipMessage;
        skipText = builder.skipText;
        skipOffset = builder.skipOffset;
    }

    public String getCueText() {
        return cueText;
    }

    public String getAdPodMessage() {
        return adPodMessage;
    }

    public Boolean getVpaidControls() {
        return vpaidControls;
    }

    public Integer getRequestTimeout() {
        return requestTimeout;
    }

    public Integer getCreativeTimeout() {
        return creativeTimeout;
    }

    public Boolean getConditionalOptOut() {
        return conditionalOptOut;
    }

    public AdRules getAdRules() {
        return adRules;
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

    public Integer getSkipOffset() {
        return skipOffset;
    }

    public OmidConfig getOmidConfig() {
        return omidConfig;
    }

    public abstract static class Builder extends AdvertisingConfig.Builder {
        private String cueText;
        private String adPodMessage;
        private Boolean vpaidControls;
        private Integer requestTimeout;
        private Integer creativeTimeout;
        private Boolean conditionalOptOut;
        private AdRules adRules;
        private OmidConfig omidConfig;
        private String adMessage;
        private String skipMessage;
        private String skipText;
        private Integer skipOffset;

        public Builder cueText(String cueText) {
            this.cueText = cueText;
            return this;
        }

        public Builder adPodMessage(String adPodMessage) {
            this.adPodMessage = adPodMessage;
            return this;
        }

        public Builder vpaidControls(Boolean vpaidControls) {
            this.vpaidControls = vpaidControls;
            return this;
        }

        public Builder requestTimeout(Integer requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder creativeTimeout(Integer creativeTimeout) {
            this.creativeTimeout = creativeTimeout;
            return this;
        }

        public Builder conditionalOptOut(Boolean conditionalOptOut) {
            this.conditionalOptOut = conditionalOptOut;
            return this;
        }

        public Builder adRules(AdRules adRules) {
            this.adRules = adRules;
            return this;
        }

        public Builder omidConfig(OmidConfig omidConfig) {
            this.omidConfig = omidConfig;
            return this;
        }

        public Builder adMessage(String adMessage) {
            this.adMessage = adMessage;
            return this;
        }

        public Builder skipMessage(String skipMessage) {
            this.skipMessage = skipMessage;
            return this;
        }

        public Builder skipText(String skipText) {
            this.skipText = skipText;
            return this;
        }

        public Builder skipOffset(Integer skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }
    }
}
