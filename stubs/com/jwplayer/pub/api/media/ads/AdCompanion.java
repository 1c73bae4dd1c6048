// Stand-in for the JW Player SDK's public API (not served by any registry): an ad companion.
package com.jwplayer.pub.api.media.ads;

import java.util.List;

public class AdCompanion {
    private final String click;
    private final int height;
    private final int width;
    private final String resource;
    private final AdCompanionType type;
    private final List<String> creativeViews;

    public AdCompanion(String click, int height, int width, String resource, AdCompanionType type, List<String> creativeViews) {
        this.click = click;
        this.height = height;
        this.width = width;
        this.resource = resource;
        this.type = type;
        this.creativeViews = creativeViews;
    }
}
