// Stand-in for the JW Player SDK's public API (not served by any registry): the media types (the tree names HLS only).
package com.jwplayer.pub.api.media.playlists;

public enum MediaType {
    HLS
}
