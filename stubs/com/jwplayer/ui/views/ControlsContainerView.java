// Stand-in for the JW Player SDK's ControlsContainerView (not served): the container of the player controls,
// with its controls row (t), its overlay frame (K) and the built-in views it holds by UI group (views), built in
// code where the SDK's layout would place them: the center controls and the control bar in the controls row,
// the other layers over the player. It binds to the PLAYER_CONTROLS_CONTAINER view model itself; a tap on it
// (handleClick) reports the display click to the player and shows or hides the controls.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.jwplayer.menu.AdControlsViewModel;
import app.jwplayer.menu.BaseUiLayer;
import app.player2.ControlsVisibilityManager;

public class ControlsContainerView extends ConstraintLayout implements a_2 {
    public final View t;
    public final View K;
    public final HashMap<UiGroup, a_2> views = new HashMap<>();
    public AdControlsViewModel viewModel;
    public HashMap models;
    public LifecycleOwner lifecycleOwner;

    public ControlsContainerView(Context context) {
        this(context, null);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Picasso.get();
        } catch (IllegalStateException noContext) {
            // Picasso takes its context from the provider of its library manifest, which is not merged here.
            Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext()).build());
        }
        LinearLayout controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        this.t = controls;
        this.K = new FrameLayout(context);
        this.t.setId(View.generateViewId());
        this.K.setId(View.generateViewId());
        addView(this.K, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        place(UiGroup.OVERLAY, new OverlayView(context, null));
        place(UiGroup.SIDE_SEEK, new SideSeekView(context, this));
        place(UiGroup.LOGO_VIEW, new LogoView(context, null));
        addView(this.t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hold(UiGroup.CENTER_CONTROLS, new CenterControlsView(context, null), controls);
        hold(UiGroup.CONTROLBAR, new ControlbarView(context), controls);
        place(UiGroup.NEXT_UP, new NextUpView(context, null));
        place(UiGroup.PLAYLIST, new PlaylistView(context, null));
        place(UiGroup.CHAPTERS, new ChaptersView(context, null));
        place(UiGroup.SETTINGS_MENU, new MenuView(context, null));
        place(UiGroup.CASTING_MENU, new CastingMenuView(context, null));
        place(UiGroup.ADS_CONTROL, new VastAdsView(context, null));
        place(UiGroup.ERROR, new ErrorView(context, null));
        this.views.put(UiGroup.PLAYER_CONTROLS_CONTAINER, this);
        setOnClickListener(new ClickActionListener(this, 2));
    }

    private void place(UiGroup group, View view) {
        view.setId(View.generateViewId());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.views.put(group, (a_2) view);
    }

    private void hold(UiGroup group, View view, LinearLayout row) {
        row.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.views.put(group, (a_2) view);
    }

    public void handleClick() {
        if (this.viewModel != null) {
            this.viewModel.dispatchDisplayClick();
            toggleControlsVisibility();
        }
    }

    /** Shows the control layers, or hides them when they are up, through the controls' visibility manager. */
    public void toggleControlsVisibility() {
        ControlsVisibilityManager host = ((BaseUiLayer) this.models.get(UiGroup.CENTER_CONTROLS)).listenerHost;
        host.setUiVisible(!host.layerVisible);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.models = (HashMap) holder.b;
        this.viewModel = (AdControlsViewModel) this.models.get(UiGroup.PLAYER_CONTROLS_CONTAINER);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new ControlsContainerObserver(this, 0));
        this.viewModel.isSubtitleViewVisible().observe(this.lifecycleOwner, new ControlsContainerObserver(this, 1));
    }

    @Override
    public final void a() {
        if (this.viewModel != null) {
            this.viewModel.isEnabled().removeObservers(this.lifecycleOwner);
            this.viewModel.isSubtitleViewVisible().removeObservers(this.lifecycleOwner);
            this.viewModel = null;
        }
    }

    @Override
    public final boolean b() {
        return this.viewModel != null;
    }
}
