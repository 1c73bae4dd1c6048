/*
 * Reflects ad-related LiveData values in VastAdsView, with one observer per value chosen by kind.
 * Visibility branches combine the incoming value with the UI-layer, enabled or fullscreen LiveData
 * read at that moment, so the later of the two changes decides the result. Kind 2 also stores the
 * fullscreen flag on the view, which VastAdsClickListener passes back when the fullscreen button
 * is clicked.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;
import com.dortedex.abc.R;

public final class VastAdsObserver implements Observer {
    public final int kind;
    public final VastAdsView adsView;

    public VastAdsObserver(final VastAdsView vastAdsView, final int kind) {
        this.kind = kind;
        this.adsView = vastAdsView;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0:
                Boolean allowFullscreen = (Boolean) data;
                boolean fullscreen = adsView.viewModel.isUiLayerVisible().getValue() != null && (boolean) adsView.viewModel.isUiLayerVisible().getValue();
                // A null incoming flag counts as true and a null UI-layer value as false, so the
                // view shows only when the UI layer is visible and the flag is not false.
                if (allowFullscreen == null || allowFullscreen) {
                    adsView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                } else {
                    adsView.setVisibility(View.GONE);
                }
                break;
            case 1:
                Boolean allowVisible = (Boolean) data;
                boolean isVisible = allowVisible != null ? allowVisible : false;

                Boolean adMode = (Boolean) adsView.viewModel.isEnabled().getValue();
                // A null enabled value counts as true, so the view hides only for an explicit
                // false there, or a null or false incoming value.
                isVisible = (adMode != null ? adMode : true) && isVisible;
                adsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                break;
            case 2:
                Boolean fs = (Boolean) data;
                // The stored flag is what the fullscreen click passes on, and fullscreenOnlyView
                // follows it.
                adsView.fullscreen = fs;
                adsView.fullscreenButton.setActivated(fs);
                adsView.fullscreenOnlyView.setVisibility(fs ? View.VISIBLE : View.GONE);
                break;
            case 3:
                String link = (String) data;
                // The link view appears only for a non-null, non-empty string.
                adsView.linkView.setVisibility((link != null && !link.isEmpty()) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                String adTitle = (String) data;
                adsView.titleView.setText(adTitle);
                break;
            case 5:
                Double duration = (Double) data;
                // Truncated to whole units, e.g. 30.9 gives a max of 30; kind 6 truncates the
                // position the same way.
                adsView.progressBar.setMax(duration.intValue());
                break;
            case 6:
                Double position = (Double) data;
                adsView.progressBar.setProgress(position.intValue());
                break;
            case 7:
                String message = (String) data;
                adsView.skipButton.setText(message);
                break;
            case 8:
                Boolean isCountDown = (Boolean) data;
                adsView.skipButton.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
                break;
            case 9:
                Boolean canSkip = (Boolean) data;
                VastSkipButton skipButton = adsView.skipButton;
                skipButton.setEnabled(canSkip);
                // When skipping is allowed, the skip icon goes on the right and the button takes
                // focus; otherwise all compound drawables are cleared.
                if (canSkip) {
                    skipButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_jw_skip, 0);
                    skipButton.requestFocus();
                } else {
                    skipButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            case 10:
                Boolean playing = (Boolean) data;
                adsView.playPauseButton.setActivated(playing);
                break;
            case 11:
                String title = (String) data;
                // Kinds 4 and 11 both set the same title view.
                adsView.titleView.setText(title);
                break;
            default:
                boolean isPlaying = (Boolean) data;
                View clickSurface = adsView.clickSurface;
                boolean isFullscreen = adsView.viewModel.isFullscreen().getValue() != null && (boolean) adsView.viewModel.isFullscreen().getValue();
                adsView.playPauseButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                // The click surface is made visible for both values; only its tint changes,
                // overlay color while true and transparent otherwise.
                clickSurface.setVisibility(View.VISIBLE);
                clickSurface.setBackgroundColor(isPlaying ? adsView.getResources().getColor(R.color.jw_controls_overlay) : adsView.getResources().getColor(R.color.jw_transparent));
                // Secondary controls need both fullscreen and a true value; a null fullscreen
                // value counts as false.
                adsView.secondaryControls.setVisibility(isFullscreen && isPlaying ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
