// Stand-in for the JW Player SDK's public API (not served by any registry): an ad's media file.
package com.jwplayer.pub.api.media.playlists;

public class MediaFile {
    private final String file;

    public MediaFile(String file) {
        this.file = file;
    }
}
