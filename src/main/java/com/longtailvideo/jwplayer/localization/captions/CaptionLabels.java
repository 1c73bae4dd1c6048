package com.longtailvideo.jwplayer.localization.captions;

import android.content.Context;

import com.dortedex.abc.R;

/**
 * Labels of the "off" caption entry and of captions that carry no label.
 */
public final class CaptionLabels {
    public final Context context;

    public CaptionLabels(Context context) {
        this.context = context;
    }

    public final String getOffLabel() {
        return context.getString(R.string.jwplayer_off);
    }

    public final String getDefaultLabel() {
        return context.getString(R.string.jwplayer_unknown_cc);
    }
}
