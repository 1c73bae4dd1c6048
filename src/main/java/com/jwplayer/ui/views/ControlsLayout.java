/*
 * A ConstraintLayout subclass whose only addition is a three-argument constructor passing context,
 * attributes and style attribute to the superclass.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlsLayout extends ConstraintLayout {
    public ControlsLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
