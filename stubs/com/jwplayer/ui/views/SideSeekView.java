// Stand-in for the JW Player SDK's SideSeekView (not served): the left and right double-tap seek zones with their indicators, built in code and bound to the SIDE_SEEK view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.dortedex.abc.R;

import java.util.HashMap;

import app.jwplayer.menu.AutoHideViewModel;
import app.jwplayer.menu.PlayerControlsViewModel;

public class SideSeekView extends ConstraintLayout implements com.jwplayer.ui.a_2 {
    /** The controls container's side of a single tap. */
    public interface a_2 {
    }

    public AutoHideViewModel viewModel;
    public PlayerControlsViewModel centerControls;
    public LifecycleOwner lifecycleOwner;
    public final SideSeekListenerAdapter controlsListener;
    public final View leftView, rightView, rewindView, forwardView;

    public SideSeekView(Context context, ControlsContainerView container) {
        super(context, null);
        controlsListener = new SideSeekListenerAdapter(container);
        LinearLayout zones = new LinearLayout(context);
        leftView = rewindView = zone(context, zones, R.id.side_seek_left, "-10");
        rightView = forwardView = zone(context, zones, R.id.side_seek_right, "+10");
        addView(zones, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A seek zone (the touch area, with the id the touch listener reads) holding its indicator, which it returns. */
    private View zone(Context context, LinearLayout zones, int id, String label) {
        LinearLayout zone = new LinearLayout(context);
        zone.setId(id);
        zone.setOnTouchListener(new SideSeekTouchListener(this));
        TextView indicator = new TextView(context);
        indicator.setText(label);
        indicator.setVisibility(View.GONE);
        zone.addView(indicator);
        zones.addView(zone, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        return indicator;
    }

    @Override
    public final void a(h_2 holder) {
        if (viewModel != null) {
            a();
        }
        viewModel = (AutoHideViewModel) ((HashMap) holder.b).get(UiGroup.SIDE_SEEK);
        centerControls = (PlayerControlsViewModel) ((HashMap) holder.b).get(UiGroup.CENTER_CONTROLS);
        lifecycleOwner = (LifecycleOwner) holder.e;
        viewModel.visibility.observe(lifecycleOwner, new FullscreenNextUpObserver(this, 2));
    }

    @Override
    public final void a() {
        if (viewModel != null) {
            viewModel.visibility.removeObservers(lifecycleOwner);
            viewModel = null;
        }
    }

    @Override
    public final boolean b() {
        return viewModel != null;
    }
}
