/*
 * Turns a player Caption into a Media3 sideloaded subtitle configuration. The caption's file
 * becomes the URI, its JSON form behind a SIDELOADED prefix becomes the id, and the file extension
 * picks the MIME type.
 */
package app.player3;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import app.json2.CaptionJson;

import com.jwplayer.pub.api.media.captions.Caption;

abstract public class CaptionMapper {
    public static final CaptionJson captionHelper = new CaptionJson();

    static public MediaItem.SubtitleConfiguration toSideloadedTrack(Caption caption) {
        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()));
        captionHelper.getClass();
        builder.setId("SIDELOADED" + CaptionJson.toJson(caption));
        String file = caption.getFile();

        String mimeType;
        // Checks run in order on substrings, so "subs/en.srt" gives application/x-subrip, while a
        // name holding both ".vtt" and ".srt" is taken as WebVTT; unknown or empty names get an
        // empty MIME type.
        if (file == null || file.isEmpty()) {
            mimeType = "";
        } else if (file.contains(".vtt")) {
            mimeType = "text/vtt";
        } else if (file.contains(".srt") || file.contains(".txt")) {
            mimeType = "application/x-subrip";
        } else if (file.contains(".xml") || file.contains(".dfxp")) {
            mimeType = "application/ttml+xml";
        } else {
            mimeType = "";
        }

        builder.setMimeType(mimeType);
        // 1 marks the track as the default selection, 4 as autoselect.
        builder.setSelectionFlags(caption.isDefault() ? 1 : 4);
        builder.setLabel(caption.getLabel());
        builder.setLanguage(null);
        return builder.build();
    }

}
