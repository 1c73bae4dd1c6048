// Stand-in for the JW Player SDK's ControlbarView (not served): the control bar, under the generated field
// names the tree uses. t is its view model (the player view model); E the seek bar; I the elapsed and J the duration text;
// Q, R, S and T the seek tooltips (thumbnail, time, chapter, chapter time); V is true while the
// bar follows the position (false during a drag), W shows the remaining instead of the elapsed
// time; a0 is the tooltip mode (101 time, 102 thumbnail, 103 both); g0 the horizontal margin of
// the tooltips; p() lays the bar out again after b0 or f0 change. Built in code (the SDK's layout is not in the tree):
// a row of the play/pause (J/K), captions (G), rate (F), times and fullscreen (M) controls over the seek bar; it binds
// to the CONTROLBAR view model through ControlbarObserver and ControlbarClickListener.
package com.jwplayer.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;

import app.callbacks2.MultiSeekBarListener;
import app.jwplayer.menu.PlayerViewModel;

public class ControlbarView extends ConstraintLayout implements a_2 {
    public LifecycleOwner lifecycleOwner;
    public PlayerViewModel t;
    public CueMarkerSeekbar E;
    public TextView F;
    public CheckBox G;
    public View H;
    public AccessibilityDisabledTextView I;
    public TextView J;
    public TextView K;
    public TextView L;
    public TextView M;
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
        this.K = new TextView(context);
        this.L = new TextView(context);
        this.M = new TextView(context);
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
        this.Q.setId(com.dortedex.abc.R.id.controlbar_position_tooltip_thumbnail);
        this.R.setId(com.dortedex.abc.R.id.controlbar_position_tooltip_thumbnail_txt);
        this.S.setId(com.dortedex.abc.R.id.controlbar_chapter_tooltip_txt);
        LinearLayout row = new LinearLayout(context);
        for (View view : new View[]{this.J, this.K, this.I, this.G, this.F, this.L, this.M}) {
            row.addView(view);
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.addView(this.E);
        bar.addView(row);
        bar.setId(View.generateViewId());
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(this.Q);
        addView(this.R);
        addView(this.S);
        this.Q.setVisibility(GONE);
        this.R.setVisibility(GONE);
        this.S.setVisibility(GONE);
        this.J.setText("▶");
        for (TextView control : new TextView[]{this.J, this.K, this.F, this.L, this.M}) {
            control.setTextColor(Color.WHITE);
            control.setBackgroundColor(Color.DKGRAY);
            control.setPadding(24, 12, 24, 12);
        }
        this.K.setText("Pause");
        this.F.setText("Speed");
        this.L.setText("Chapters");
        this.M.setText("Full");
        this.M.setOnClickListener(new ControlbarClickListener(this, 0));
        this.G.setOnClickListener(new ControlbarClickListener(this, 3));
        this.L.setOnClickListener(new ControlbarClickListener(this, 4));
        this.F.setOnClickListener(new ControlbarClickListener(this, 5));
        this.E.setOnSeekBarChangeListener(new MultiSeekBarListener(this));
        setVisibility(GONE);
    }

    /** The mute state (case 14 of ControlbarObserver). */
    public static void l(ControlbarView view, Boolean muted) {
        view.H.setActivated(muted != null && muted);
    }

    private LiveData[] feeds() {
        return new LiveData[]{t.isEnabled(), t.isClosedCaptionActive(), t.isUiLayerVisible(), t.getBufferProgressPosition(),
                t.getCueMarkers(), t.getChapterList(), t.isChapterTitleVisible(), t.getCurrentChapterTitle(), t.isMuted(), t.getPlaybackRate(),
                t.getPlaybackDuration(), t.getSeekRange(), t.getCurrentPlaybackPosition(), t.getUiState()};
    }

    @Override
    public final void a(h_2 holder) {
        if (this.t != null) {
            a();
        }
        this.t = (PlayerViewModel) ((HashMap) holder.b).get(UiGroup.CONTROLBAR);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        int[] cases = {0, 1, 2, 3, 4, 5, 17, 12, 14, 21, 22, 23, 25, 26};
        LiveData[] feeds = feeds();
        for (int i = 0; i < feeds.length; i++) {
            feeds[i].observe(this.lifecycleOwner, new ControlbarObserver(this, cases[i]));
        }
    }

    @Override
    public final void a() {
        if (this.t != null) {
            for (LiveData feed : feeds()) {
                feed.removeObservers(this.lifecycleOwner);
            }
            this.t = null;
        }
        setVisibility(GONE);
    }

    @Override
    public final boolean b() {
        return this.t != null;
    }

    /**
     * Lays the bar out again after b0 or f0 changed.
     */
    public void p() {
        requestLayout();
    }
}
