// Stand-in for the JW Player SDK's VastSkipButton (not served): the ad's skip button, a text button with the skip icon at its end.
package com.longtailvideo.jwplayer.vast.ui;

import android.content.Context;
import android.widget.Button;

public class VastSkipButton extends Button {
    public VastSkipButton(Context context) {
        super(context);
    }
}
