// Stand-in for the JW Player SDK's public API (not served by any registry): the kinds of caption track.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS, THUMBNAILS
}
