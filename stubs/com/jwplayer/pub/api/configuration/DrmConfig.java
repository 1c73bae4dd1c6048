// Stand-in for the JW Player SDK's public API (not served by any registry): the DRM settings of a playlist item (license server and the key set of an offline licence).
package com.jwplayer.pub.api.configuration;

public class DrmConfig {
    private final String licenseUri;
    private final byte[] keySetId;

    private DrmConfig(Builder builder) {
        licenseUri = builder.licenseUri;
        keySetId = builder.keySetId;
    }

    public String getLicenseUri() {
        return licenseUri;
    }

    public byte[] getKeySetId() {
        return keySetId;
    }

    public static class Builder {
        private String licenseUri;
        private byte[] keySetId;

        public Builder() {
        }

        /** Starts from the given config's values; a null config starts empty. */
        public Builder(DrmConfig config) {
            if (config != null) {
                licenseUri = config.licenseUri;
                keySetId = config.keySetId;
            }
        }

        public Builder licenseUri(String licenseUri) {
            this.licenseUri = licenseUri;
            return this;
        }

        public Builder keySetId(byte[] keySetId) {
            this.keySetId = keySetId;
            return this;
        }

        public DrmConfig build() {
            return new DrmConfig(this);
        }
    }
}
