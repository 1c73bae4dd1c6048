// Stand-in for the JW Player SDK's public API (not served by any registry): the kind of a download option (the tree names no constant).
package com.jwplayer.pub.api.offline;

public enum MediaDownloadType {
    VIDEO, AUDIO, CAPTIONS
}
