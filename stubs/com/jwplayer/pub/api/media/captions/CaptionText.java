// Stand-in for the JW Player SDK's public API (not served by any registry): a caption cue's text and layout, as CaptionTextConverter passes them.
package com.jwplayer.pub.api.media.captions;

import android.text.Layout;

public class CaptionText {

    public CaptionText(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, float size,
            boolean windowColorSet, int windowColor, int textSizeType, float textSize, int verticalType,
            float shearDegrees) {
    }
}
