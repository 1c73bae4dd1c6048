// Stand-in for the JW Player SDK's public API (not served by any registry): the companion's resource kind
// (the VAST companion resources; the tree names no constant).
package com.jwplayer.pub.api.media.ads;

public enum AdCompanionType {
    STATIC, IFRAME, HTML
}
