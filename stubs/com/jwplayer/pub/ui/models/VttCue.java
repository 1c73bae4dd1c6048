// Stand-in for the JW Player public API's VTT cue (not served): a chapter's start (seconds) and text.
package com.jwplayer.pub.ui.models;

public class VttCue {
    private final long startTime;
    private final String text;

    public VttCue(long startTime, String text) {
        this.startTime = startTime;
        this.text = text;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }
}
