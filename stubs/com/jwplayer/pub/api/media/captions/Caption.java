// Stand-in for the JW Player SDK's public API (not served by any registry): a caption track.
package com.jwplayer.pub.api.media.captions;

public class Caption {
    private final String file;
    private final CaptionType kind;
    private final String label;
    private final boolean isDefault;
    private final boolean includedInManifest;

    private Caption(Builder builder) {
        file = builder.file;
        kind = builder.kind;
        label = builder.label;
        isDefault = builder.isDefault;
        includedInManifest = builder.includedInManifest;
    }

    public String getFile() {
        return file;
    }

    public CaptionType getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isIncludedInManifest() {
        return includedInManifest;
    }

    public static class Builder {
        private String file;
        private CaptionType kind;
        private String label;
        private boolean isDefault;
        private boolean includedInManifest;

        public Builder() {
        }

        public Builder(Caption caption) {
            file = caption.getFile();
            kind = caption.getKind();
            label = caption.getLabel();
            isDefault = caption.isDefault();
            includedInManifest = caption.isIncludedInManifest();
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Builder isIncludedInManifest(boolean includedInManifest) {
            this.includedInManifest = includedInManifest;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
