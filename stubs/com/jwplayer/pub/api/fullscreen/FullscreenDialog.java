// Stand-in for the JW Player public API's FullscreenDialog (not served): the dialog the default fullscreen
// handler shows the player in.
package com.jwplayer.pub.api.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class FullscreenDialog extends Dialog {
    public final Activity activity;

    public FullscreenDialog(Activity activity, Context context, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
    }
}
