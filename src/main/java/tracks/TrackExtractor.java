package tracks;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.offline.DownloadHelper;

/**
 * Finds the DRM-protected format of a prepared download.
 */
public final class TrackExtractor {

    /**
     * Returns the first format, over every period, group and track in that order, that carries
     * DRM init data, or null when the content is clear.
     */
    public static Format findDrmFormat(DownloadHelper downloadHelper) {
        for (int period = 0; period < downloadHelper.getPeriodCount(); period++) {
            Tracks tracks = downloadHelper.getTracks(period);
            for (Tracks.Group group : tracks.getGroups()) {
                for (int track = 0; track < group.length; track++) {
                    Format format = group.getTrackFormat(track);
                    if (format.drmInitData != null) {
                        return format;
                    }
                }
            }
        }
        return null;
    }
}
