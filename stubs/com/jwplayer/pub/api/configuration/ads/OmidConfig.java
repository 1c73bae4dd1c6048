// Stand-in for the JW Player SDK's public API (not served by any registry): the Open Measurement settings.
package com.jwplayer.pub.api.configuration.ads;

import java.util.List;

public class OmidConfig {
    private final List<String> allowedVendors;
    private final boolean omidEnabled;
    private String customReferenceData;

    private OmidConfig(Builder builder) {
        allowedVendors = builder.allowedVendors;
        omidEnabled = builder.omidEnabled;
    }

    public List<String> getAllowedVendors() {
        return allowedVendors;
    }

    public boolean isOmidEnabled() {
        return omidEnabled;
    }

    public String getCustomReferenceData() {
        return customReferenceData;
    }

    public static class Builder {
        private List<String> allowedVendors;
        private boolean omidEnabled;

        public Builder allowedVendors(List<String> allowedVendors) {
            this.allowedVendors = allowedVendors;
            return this;
        }

        public Builder isOmidEnabled(boolean omidEnabled) {
            this.omidEnabled = omidEnabled;
            return this;
        }

        public OmidConfig build() {
            return new OmidConfig(this);
        }
    }
}
