// Stand-in for the JW Player SDK's VastAdsView (not served): the ad controls (play/pause, skip, learn-more link, fullscreen, pip, progress), built in code and bound to the ADS_CONTROL view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;
import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;

import java.util.HashMap;

import app.jwplayer.menu.AdOverlayViewModel;

/**
 * Puts a full-size click surface beneath one row of ad controls, and starts hidden. The
 * fullscreen, play/pause, skip, surface, pip and link views get click listeners numbered 0 to 5.
 * a() unbinds any earlier model, takes the ADS_CONTROL model and observes its eleven feeds. Each
 * feed gets a VastAdsObserver whose kind is that feed's index in feeds(), so reordering feeds()
 * changes which kind handles which feed. a() with no argument removes them, clears the model and
 * hides the view.
 */
public class VastAdsView extends FrameLayout implements a_2 {
    public AdOverlayViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public boolean fullscreen;
    public final View clickSurface, secondaryControls, fullscreenOnlyView;
    public final ImageView playPauseButton, fullscreenButton, pipButton;
    public final TextView titleView, linkView;
    public final ProgressBar progressBar;
    public final VastSkipButton skipButton;

    public VastAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickSurface = new View(context);
        addView(clickSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout controls = new LinearLayout(context);
        secondaryControls = controls;
        fullscreenOnlyView = new View(context);
        playPauseButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        pipButton = new ImageView(context);
        titleView = new TextView(context);
        linkView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        skipButton = new VastSkipButton(context);
        for (View view : new View[]{playPauseButton, titleView, linkView, progressBar, skipButton, pipButton, fullscreenButton, fullscreenOnlyView}) {
            controls.addView(view);
        }
        addView(controls);
        fullscreenButton.setOnClickListener(new VastAdsClickListener(this, 0));
        playPauseButton.setOnClickListener(new VastAdsClickListener(this, 1));
        skipButton.setOnClickListener(new VastAdsClickListener(this, 2));
        clickSurface.setOnClickListener(new VastAdsClickListener(this, 3));
        pipButton.setOnClickListener(new VastAdsClickListener(this, 4));
        linkView.setOnClickListener(new VastAdsClickListener(this, 5));
        setVisibility(View.GONE);
    }

    private LiveData[] feeds() {
        return new LiveData[]{viewModel.isEnabled(), viewModel.isUiLayerVisible(), viewModel.isFullscreen(), viewModel.getClickthroughUrl(),
                viewModel.getAdMessage(), viewModel.getAdDuration(), viewModel.getCurrentAdPosition(), viewModel.getSkipButtonLabel(),
                viewModel.isSkipButtonVisible(), viewModel.getSkipButtonAdEnabled(), viewModel.getPlayButtonStatus()};
    }

    @Override
    public final void a(h_2 holder) {
        if (viewModel != null) {
            a();
        }
        viewModel = (AdOverlayViewModel) ((HashMap) holder.b).get(UiGroup.ADS_CONTROL);
        lifecycleOwner = (LifecycleOwner) holder.e;
        LiveData[] feeds = feeds();
        for (int kind = 0; kind < feeds.length; kind++) {
            feeds[kind].observe(lifecycleOwner, new VastAdsObserver(this, kind));
        }
    }

    @Override
    public final void a() {
        if (viewModel != null) {
            for (LiveData feed : feeds()) {
                feed.removeObservers(lifecycleOwner);
            }
            viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return viewModel != null;
    }
}
