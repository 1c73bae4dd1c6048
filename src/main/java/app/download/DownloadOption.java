/*
 * Describes one downloadable track as a choice the player API can show. It carries a display
 * label, a bitrate string and a media type for the dialog. It also carries the track group and
 * index that MediaDownloader later turns into a track-selection override.
 */
package app.download;

import androidx.media3.common.TrackGroup;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadType;

public final class DownloadOption implements MediaDownloadOption {
    public final String label;
    public final String bitrate;
    public final MediaDownloadType type;
    /**
     * Together with trackIndex, this picks a single track; both are passed unchanged into a
     * TrackSelectionOverride when the option is chosen.
     */
    public final TrackGroup format;
    public final int trackIndex;

    public DownloadOption(String label, String bitrate, MediaDownloadType type, TrackGroup format, int trackIndex) {
        this.label = label;
        this.bitrate = bitrate;
        this.type = type;
        this.format = format;
        this.trackIndex = trackIndex;
    }

    @Override // com.jwplayer.pub.api.offline.MediaDownloadOption
    public final String getBitrate() {
        return this.bitrate;
    }

    @Override // com.jwplayer.pub.api.offline.MediaDownloadOption
    public final String getLabel() {
        return this.label;
    }

    @Override // com.jwplayer.pub.api.offline.MediaDownloadOption
    public final MediaDownloadType getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return "MediaDownloadOption{label='" + this.label + "', bitrate='" + this.bitrate + "', type=" + this.type + '}';
    }
}
