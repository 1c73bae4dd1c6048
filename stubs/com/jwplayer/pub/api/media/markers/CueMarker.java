// Stand-in for the JW Player SDK's public media class (not served by any registry): a cue marker on the seek
// bar (begin and end as seconds or percentages, text, cue type).
package com.jwplayer.pub.api.media.markers;

public class CueMarker {
    private final String begin;
    private final String end;
    private final String text;
    private final String cueType;

    public CueMarker(String begin, String end, String text, String cueType) {
        this.begin = begin;
        this.end = end;
        this.text = text;
        this.cueType = cueType;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public String getCueType() {
        return cueType;
    }
}
