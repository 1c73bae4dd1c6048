// Stand-in for the JW Player SDK's ControlsContainerView (not served): the container of the player controls,
// with its controls row (t), its overlay frame (K), the built-in views it holds by UI group (views; the
// SDK's layout that places them is not in the tree, so it holds none) and the click that toggles the controls.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;

import java.util.HashMap;

public class ControlsContainerView extends ConstraintLayout {
    public final View t;
    public final View K;
    public final HashMap<UiGroup, a_2> views = new HashMap<>();

    public ControlsContainerView(Context context) {
        this(context, null);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.t = new LinearLayout(context);
        this.K = new FrameLayout(context);
        addView(this.t);
        addView(this.K);
    }

    public void handleClick() {
        performClick();
    }
}
