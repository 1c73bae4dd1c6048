// Stand-in for the JW Player SDK's public API (not served by any registry): the host's listener for a media download.
package com.jwplayer.pub.api.offline;

import java.util.List;

public interface MediaDownloadResultListener {
    void onDownloadOptionsAvailable(List<MediaDownloadOption> videoOptions, List<MediaDownloadOption> audioOptions,
                                    List<MediaDownloadOption> textOptions);

    void onDownloadUpdate(String id, float percentDownloaded);

    void onDownloadComplete(String id);

    void onMediaDownloadFailed(Exception exception);
}
