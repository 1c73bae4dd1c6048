// Stand-in for the JW Player SDK's public API (not served by any registry): the IMA DAI stream settings.
package com.jwplayer.pub.api.media.ads.dai;

public class ImaDaiSettings {
}
