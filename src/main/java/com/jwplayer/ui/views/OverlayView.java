/*
 * Builds a frame with a center-cropped poster filling it and a title and description column over
 * it, then binds that frame to the overlay view model found in a holder. a(h_2) unbinds any
 * earlier model, stores the new model and lifecycle owner, and registers seven observers numbered
 * 0 to 6. a() removes them by that owner and hides the frame, and b() tells whether a model is
 * bound. updateVisibility turns the enabled and layer flags into VISIBLE or GONE.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;

import app.media2.ImageLoaderImpl;

/**
 * The title overlay: the poster image under the title and the description.
 */
public class OverlayView extends FrameLayout implements a_2 {
    public final ImageView posterImageView;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final ImageLoaderImpl imageLoader = new ImageLoaderImpl();
    public OverlayViewModel overlayViewModel;
    /**
     * a() removes observers by this owner, so it must stay the one a(h_2) registered with until
     * then.
     */
    public LifecycleOwner lifecycleOwner;

    public OverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.posterImageView = new ImageView(context);
        this.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so FrameLayout draws it beneath the text column added later.
        addView(this.posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        this.titleTextView = new TextView(context);
        this.descriptionTextView = new TextView(context);
        this.titleTextView.setTextColor(getResources().getColor(R.color.jw_labels_primary, null));
        this.descriptionTextView.setTextColor(getResources().getColor(R.color.jw_labels_primary, null));
        texts.addView(this.titleTextView);
        texts.addView(this.descriptionTextView);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the overlay when it is enabled (a null enabled counts as enabled) and its layer is visible
     * (a null visibility counts as hidden).
     */
    public final void updateVisibility(Boolean enabled, Boolean visible) {
        // Example: enabled null with visible TRUE shows; enabled TRUE with visible null hides;
        // enabled FALSE hides whatever visible is.
        boolean show = (enabled == null || enabled) && visible != null && visible;
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void a(h_2 holder) {
        // Unbinding first stops the old model's feeds from still updating this view.
        if (this.overlayViewModel != null) {
            a();
        }
        // The map in holder.b needs an entry under UiGroup.OVERLAY; without one the model is null
        // and the observe calls below throw NullPointerException.
        this.overlayViewModel = (OverlayViewModel) ((HashMap) holder.b).get(UiGroup.OVERLAY);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        // Only the mode number, 0 to 6 in registration order, tells these observers apart.
        this.overlayViewModel.isEnabled().observe(this.lifecycleOwner, new OverlayViewObserver(this, 0));
        this.overlayViewModel.isUiLayerVisible().observe(this.lifecycleOwner, new OverlayViewObserver(this, 1));
        this.overlayViewModel.getDescription().observe(this.lifecycleOwner, new OverlayViewObserver(this, 2));
        this.overlayViewModel.isDescriptionVisible().observe(this.lifecycleOwner, new OverlayViewObserver(this, 3));
        this.overlayViewModel.getTitle().observe(this.lifecycleOwner, new OverlayViewObserver(this, 4));
        this.overlayViewModel.isTitleVisible().observe(this.lifecycleOwner, new OverlayViewObserver(this, 5));
        this.overlayViewModel.getImageUrl().observe(this.lifecycleOwner, new OverlayViewObserver(this, 6));
    }

    @Override
    public final void a() {
        OverlayViewModel model = this.overlayViewModel;
        if (model != null) {
            model.isEnabled().removeObservers(this.lifecycleOwner);
            model.isUiLayerVisible().removeObservers(this.lifecycleOwner);
            model.getDescription().removeObservers(this.lifecycleOwner);
            model.isDescriptionVisible().removeObservers(this.lifecycleOwner);
            model.getTitle().removeObservers(this.lifecycleOwner);
            model.isTitleVisible().removeObservers(this.lifecycleOwner);
            model.getImageUrl().removeObservers(this.lifecycleOwner);
            this.overlayViewModel = null;
        }
        // Runs even when nothing was bound, so a() always leaves the overlay hidden.
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.overlayViewModel != null;
    }
}
