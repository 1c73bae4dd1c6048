/*
 * Declares three methods: setCues taking an h_2 value, reset, and isActive.
 */
package com.jwplayer.ui;

import androidx.media3.extractor.text.ttml.h_2;

public interface UiComponent {
    void setCues(h_2 cues);
    void reset();
    boolean isActive();
}
