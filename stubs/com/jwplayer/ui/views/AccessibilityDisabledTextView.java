// Stand-in for the JW Player SDK's AccessibilityDisabledTextView (not served): a text view that
// accessibility services skip.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AccessibilityDisabledTextView extends TextView {
    public AccessibilityDisabledTextView(Context context) {
        this(context, null);
    }

    public AccessibilityDisabledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
