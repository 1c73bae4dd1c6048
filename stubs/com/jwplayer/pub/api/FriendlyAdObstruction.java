// Stand-in for the JW Player SDK's public API (not served by any registry): a view over the player that ad measurement must not count as hiding it, with its purpose and reason.
package com.jwplayer.pub.api;

import android.view.View;

public class FriendlyAdObstruction {

    public enum Purpose {
        VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
    }

    private final View view;
    private final Purpose purpose;
    private final String detailedReason;

    public FriendlyAdObstruction(View view, Purpose purpose, String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    public View getView() {
        return view;
    }

    public Purpose getPurpose() {
        return purpose;
    }

    public String getDetailedReason() {
        return detailedReason;
    }
}
