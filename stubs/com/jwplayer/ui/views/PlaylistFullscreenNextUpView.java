// Stand-in for the JW Player SDK's PlaylistFullscreenNextUpView (not served): the next-up card of the fullscreen playlist, a NextUpCardView with its countdown.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class PlaylistFullscreenNextUpView extends NextUpCardView {
    public PlaylistFullscreenNextUpView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void startCountdown(int total, int remaining) {
        startNextUpCountdown(total, remaining);
    }

    public final void stopCountdown() {
        cancelNextUpCountdown();
    }
}
