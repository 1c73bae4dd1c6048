/*
 * Applies overlay view model changes to the OverlayView according to an integer type. Types 4 and
 * 2 set the title and description text, with matching content descriptions, from HTML. Types 5 and
 * 3 toggle those two text views, types 0 and 1 recompute overall visibility from the enabled and
 * layer-visible flags, and any other type loads the poster image.
 */
package com.jwplayer.ui.views;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class OverlayViewObserver implements Observer {
    public final int type;
    public final OverlayView view;

    public OverlayViewObserver(OverlayView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object x) {
        switch (type) {
            case 4:
                // Set title text
                String text = (String) x;
                TextView title = view.titleTextView;
                title.setText((text == null) ? "" : Html.fromHtml(text).toString());
                // The content description repeats the stripped text, so accessibility services
                // read the same words that are shown.
                title.setContentDescription((text != null) ? Html.fromHtml(text).toString() : "");
                return;
            case 5:
                Boolean hasText = (Boolean) x;
                view.titleTextView.setVisibility(hasText ? View.VISIBLE : View.GONE);
                return;
            case 0:
                Boolean isLive = (Boolean) x;
                OverlayView overlayView = view;
                Boolean isCasting = (Boolean) overlayView.overlayViewModel.isUiLayerVisible().getValue();
                // Both visibility cases pass the enabled value first and layer visibility second,
                // taking whichever one did not change from the view model; x here is therefore the
                // enabled value.
                overlayView.updateVisibility(isLive, isCasting);
                return;
            case 1:
                Boolean isCastingAvailable = (Boolean) x;
                OverlayView view2 = view;
                Boolean isLive2 = (Boolean) view2.overlayViewModel.isEnabled().getValue();
                view2.updateVisibility(isLive2, isCastingAvailable);
                return;
            case 2:
                String title2 = (String) x;
                TextView textTitle = view.descriptionTextView;
                textTitle.setText((title2 == null) ? "" : Html.fromHtml(title2).toString());
                textTitle.setContentDescription((title2 != null) ? Html.fromHtml(title2).toString() : "");
                return;
            case 3:
                Boolean hasDescription = (Boolean) x;
                view.descriptionTextView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
                return;
            default:
                String thumbnailUrl = (String) x;
                OverlayView overlay = view;
                // Poster loading is skipped when the view has no poster image view.
                if (overlay.posterImageView != null) {
                    overlay.imageLoader.loadImage((ImageView) overlay.posterImageView, thumbnailUrl);
                }
        }
    }
}
