// Stand-in for the JW Player SDK's public API (not served by any registry): the logo settings.
package com.jwplayer.pub.api.configuration;

public class LogoConfig {
    private final String imageFile;
    private final boolean fades;
    private final Integer margin;
    private final String position;
    private final String webLink;

    private LogoConfig(Builder builder) {
        imageFile = builder.imageFile;
        fades = builder.fades;
        margin = builder.margin;
        position = builder.position;
        webLink = builder.webLink;
    }

    public String getImageFile() {
        return imageFile;
    }

    public boolean isFades() {
        return fades;
    }

    public Integer getMargin() {
        return margin;
    }

    public String getPosition() {
        return position;
    }

    public String getWebLink() {
        return webLink;
    }

    public static class Builder {
        private String imageFile;
        private boolean fades;
        private Integer margin;
        private String position;
        private String webLink;

        public Builder imageFile(String imageFile) {
            this.imageFile = imageFile;
            return this;
        }

        public Builder fades(boolean fades) {
            this.fades = fades;
            return this;
        }

        public Builder margin(Integer margin) {
            this.margin = margin;
            return this;
        }

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder webLink(String webLink) {
            this.webLink = webLink;
            return this;
        }

        public LogoConfig build() {
            return new LogoConfig(this);
        }
    }
}
