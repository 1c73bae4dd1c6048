// Stand-in for the JW Player SDK's public API (not served by any registry): the ad's place in the item.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE, MID, POST
}
