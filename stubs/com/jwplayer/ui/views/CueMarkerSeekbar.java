// Stand-in for the JW Player SDK's CueMarkerSeekbar (not served): the control bar's seek bar, which also draws
// the ad and chapter cue markers and keeps the elapsed and remaining times it shows.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class CueMarkerSeekbar extends SeekBar {
    public List adCueMarkers = new ArrayList();
    public List chapterCueMarkers = new ArrayList();
    public int timeElapsed;
    public int durationTimeRemaining;

    public CueMarkerSeekbar(Context context) {
        super(context);
    }

    public CueMarkerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdCueMarkers(List markers) {
        this.adCueMarkers = markers != null ? markers : new ArrayList();
        invalidate();
    }

    public void setChapterCueMarkers(List markers) {
        this.chapterCueMarkers = markers != null ? markers : new ArrayList();
        invalidate();
    }

    public void setTimeElapsed(int timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    public void setDurationTimeRemaining(int durationTimeRemaining) {
        this.durationTimeRemaining = durationTimeRemaining;
    }
}
