// Stand-in for the JW Player SDK's public API (not served by any registry): the ad clients.
package com.jwplayer.pub.api.media.ads;

public enum AdClient {
    VAST, IMA, IMA_DAI;

    /**
     * The client's name as toString gives it, any case; any other name (or null) throws
     * IllegalArgumentException.
     */
    public static AdClient valueByName(String name) {
        for (AdClient client : values()) {
            if (client.name().equalsIgnoreCase(name)) {
                return client;
            }
        }
        throw new IllegalArgumentException("No ad client " + name);
    }
}
