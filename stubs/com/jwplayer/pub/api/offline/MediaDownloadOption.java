// Stand-in for the JW Player SDK's public API (not served by any registry): a track the user can pick for download.
package com.jwplayer.pub.api.offline;

public interface MediaDownloadOption {
    String getBitrate();

    String getLabel();

    MediaDownloadType getType();
}
