// Stand-in for the JW Player SDK's NextUpView (not served): the next-up card (thumbnail, title, countdown, close), built in code and bound to the NEXT_UP view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;

import java.util.HashMap;

import app.jwplayer.menu.NextUpOverlay;
import app.media2.ImageLoaderImpl;

/**
 * Lays out the thumbnail, title, countdown and close views in one row, and starts hidden. The
 * close view and the whole card each get a click listener. a() unbinds any earlier model, then
 * observes five NEXT_UP feeds. a() with no argument removes those same five observers, clears the
 * model and hides the card. b() reports whether a model is bound.
 */
public class NextUpView extends LinearLayout implements a_2 {
    public NextUpOverlay nextUpViewModel;
    public LifecycleOwner lifecycleOwner;
    public final ImageView thumbnailView;
    public final TextView titleTextView, countdownTextView, closeView;
    public final ImageLoaderImpl imageLoader = new ImageLoaderImpl();
    public final String countdownFormat = "Up next in %s", countdownDisabledText = "Up next";

    public NextUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnailView = new ImageView(context);
        titleTextView = new TextView(context);
        countdownTextView = new TextView(context);
        closeView = new TextView(context);
        closeView.setText("×");
        addView(thumbnailView);
        addView(titleTextView);
        addView(countdownTextView);
        addView(closeView);
        closeView.setOnClickListener(new NextUpViewClickListener(this, 0));
        setOnClickListener(new NextUpViewClickListener(this, 1));
        setVisibility(View.GONE);
    }

    @Override
    public final void a(h_2 holder) {
        if (nextUpViewModel != null) {
            a();
        }
        nextUpViewModel = (NextUpOverlay) ((HashMap) holder.b).get(UiGroup.NEXT_UP);
        lifecycleOwner = (LifecycleOwner) holder.e;
        nextUpViewModel.isEnabled().observe(lifecycleOwner, new NextUpViewObserver(this, 0));
        nextUpViewModel.isUiLayerVisible().observe(lifecycleOwner, new NextUpViewObserver(this, 1));
        nextUpViewModel.getThumbnailUrl().observe(lifecycleOwner, new NextUpViewObserver(this, 2));
        nextUpViewModel.getTitle().observe(lifecycleOwner, new NextUpViewObserver(this, 3));
        nextUpViewModel.getNextUpTimeRemaining().observe(lifecycleOwner, new NextUpViewObserver(this, 4));
    }

    @Override
    public final void a() {
        if (nextUpViewModel != null) {
            nextUpViewModel.isEnabled().removeObservers(lifecycleOwner);
            nextUpViewModel.isUiLayerVisible().removeObservers(lifecycleOwner);
            nextUpViewModel.getThumbnailUrl().removeObservers(lifecycleOwner);
            nextUpViewModel.getTitle().removeObservers(lifecycleOwner);
            nextUpViewModel.getNextUpTimeRemaining().removeObservers(lifecycleOwner);
            nextUpViewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return nextUpViewModel != null;
    }
}
