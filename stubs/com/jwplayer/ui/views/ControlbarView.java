// Stand-in for the JW Player SDK's ControlbarView (not served): the control bar, under the generated field
// names the tree uses. t is its view model (the player view model); E the seek bar; I the elapsed and J the duration text;
// Q, R, S and T the seek tooltips (thumbnail, time, chapter, chapter time); V is true while the
// bar follows the position (false during a drag), W shows the remaining instead of the elapsed
// time; a0 is the tooltip mode (101 time, 102 thumbnail, 103 both); g0 the horizontal margin of
// the tooltips; p() lays the bar out again after b0 or f0 change.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.jwplayer.menu.PlayerViewModel;

public class ControlbarView extends ConstraintLayout {
    public PlayerViewModel t;
    public CueMarkerSeekbar E;
    public TextView F;
    public CheckBox G;
    public View H;
    public AccessibilityDisabledTextView I;
    public TextView J;
    public View K;
    public TextView L;
    public View M;
    public View N;
    public View O;
    public View P;
    public ImageView Q;
    public TextView R;
    public TextView S;
    public TextView T;
    public LinearLayout U;
    public View D;
    public View w;
    public boolean V = true;
    public boolean W;
    public Integer a0 = 101;
    public boolean b0;
    public boolean c0;
    public boolean d0;
    public boolean e0;
    public boolean f0;
    public int g0;

    public ControlbarView(Context context) {
        this(context, null);
    }

    public ControlbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.E = new CueMarkerSeekbar(context);
        this.F = new TextView(context);
        this.G = new CheckBox(context);
        this.H = new View(context);
        this.I = new AccessibilityDisabledTextView(context);
        this.J = new TextView(context);
        this.K = new View(context);
        this.L = new TextView(context);
        this.M = new View(context);
        this.N = new View(context);
        this.O = new View(context);
        this.P = new View(context);
        this.Q = new ImageView(context);
        this.R = new TextView(context);
        this.S = new TextView(context);
        this.T = new TextView(context);
        this.U = new LinearLayout(context);
        this.D = new View(context);
        this.w = new View(context);
    }

    /**
     * Lays the bar out again after b0 or f0 changed.
     */
    public void p() {
        requestLayout();
    }
}
