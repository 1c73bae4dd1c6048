// Stand-in for the JW Player SDK's public API (not served by any registry): a quality level of the stream.
package com.jwplayer.pub.api.media.adaptive;

public class QualityLevel {
}
