package tracks;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;

import com.jwplayer.pub.api.offline.MediaDownloadType;

import java.util.ArrayList;

import app.download.DownloadOption;

/**
 * Turns the tracks of a prepared download into the options offered to the user, one per supported
 * track of the asked type (C.TRACK_TYPE_VIDEO, AUDIO or TEXT). Video is labelled by its height
 * ("720p"; "1280w" when only the width is known, else the format id), audio and text by their label, then
 * their language, then the unknown label given at construction. The bitrate is the format's
 * bitrate in bits per second, or "" when unknown.
 */
public final class TrackOptionsBuilder {

    public final String unknownAudioLabel;
    public final String unknownCaptionLabel;

    public TrackOptionsBuilder(String unknownAudioLabel, String unknownCaptionLabel) {
        this.unknownAudioLabel = unknownAudioLabel;
        this.unknownCaptionLabel = unknownCaptionLabel;
    }

    public ArrayList buildOptions(Tracks tracks, int trackType) {
        ArrayList options = new ArrayList();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            for (int track = 0; track < group.length; track++) {
                if (!group.isTrackSupported(track)) {
                    continue;
                }
                Format format = group.getTrackFormat(track);
                String bitrate = format.bitrate == Format.NO_VALUE ? "" : String.valueOf(format.bitrate);
                options.add(new DownloadOption(label(format, trackType), bitrate, type(trackType), group.getMediaTrackGroup(), track));
            }
        }
        return options;
    }

    private String label(Format format, int trackType) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            if (format.height != Format.NO_VALUE) {
                return format.height + "p";
            }
            if (format.width != Format.NO_VALUE) {
                return format.width + "w";
            }
            return format.id != null ? format.id : "";
        }
        if (format.label != null && !format.label.isEmpty()) {
            return format.label;
        }
        if (format.language != null && !format.language.isEmpty()) {
            return format.language;
        }
        return trackType == C.TRACK_TYPE_AUDIO ? unknownAudioLabel : unknownCaptionLabel;
    }

    private static MediaDownloadType type(int trackType) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return MediaDownloadType.VIDEO;
        }
        if (trackType == C.TRACK_TYPE_AUDIO) {
            return MediaDownloadType.AUDIO;
        }
        return MediaDownloadType.CAPTIONS;
    }
}
