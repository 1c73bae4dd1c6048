// Stand-in for the JW Player SDK's public API (not served by any registry): the VMAP data of an ad break.
package com.jwplayer.pub.api.media.ads;

public class VmapInfo {
}
