// Stand-in for the JW Player SDK's public API (not served by any registry): the related-videos feed setup.
package com.jwplayer.pub.api.configuration;

public class RelatedConfig {
    private final String file;
    private final String onComplete;
    private final int autoPlayTimer;

    private RelatedConfig(Builder builder) {
        file = builder.file;
        onComplete = builder.onComplete;
        autoPlayTimer = builder.autoPlayTimer;
    }

    public String getFile() {
        return file;
    }

    public String getOnComplete() {
        return onComplete;
    }

    public int getAutoPlayTimer() {
        return autoPlayTimer;
    }

    public static class Builder {
        private String file;
        private String onComplete;
        private int autoPlayTimer;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder onComplete(String onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder autoPlayTimer(int autoPlayTimer) {
            this.autoPlayTimer = autoPlayTimer;
            return this;
        }

        public RelatedConfig build() {
            return new RelatedConfig(this);
        }
    }
}
