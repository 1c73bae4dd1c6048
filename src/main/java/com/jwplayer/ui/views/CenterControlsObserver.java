/*
 * Pushes LiveData changes into CenterControlsView, with one observer per observed value chosen by
 * kind; the switch decides which child view to update. Several branches combine the incoming value
 * with another LiveData read at that moment, such as the enabled or UI-layer-visible flag, so
 * whichever of the pair changes last decides the result. The cast branch compares against the
 * view's stored castState and formats its message with the device name that kind 18 stores. A
 * device name change therefore appears only in the next cast state message.
 */
package com.jwplayer.ui.views;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.jwplayer.casting.CastState;

import com.dortedex.abc.R;

public final class CenterControlsObserver implements Observer {
    public final int kind;
    public final CenterControlsView controlsView;

    public CenterControlsObserver(final CenterControlsView centerControlsView, final int kind) {
        this.kind = kind;
        this.controlsView = centerControlsView;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0:
                Boolean visible = (Boolean) data;
                // A null incoming value counts as hidden and a null enabled flag counts as
                // enabled, so the view shows only when both end up true.
                visible = visible != null ? visible : false;

                Boolean controlsVisible = (Boolean) controlsView.viewModel.isEnabled().getValue();
                controlsVisible = controlsVisible != null ? controlsVisible : true;

                controlsView.applyVisibility(controlsVisible, visible);
                controlsView.setVisibility(controlsVisible && visible ? View.VISIBLE : View.GONE);
                break;
            case 1:
                String headline = (String) data;
                // Headline HTML is reduced to plain text for both the label and its accessibility
                // description; null clears both.
                controlsView.headlineText.setText(headline == null ? "" : Html.fromHtml(headline).toString());
                controlsView.headlineText.setContentDescription(headline == null ? "" : Html.fromHtml(headline).toString());
                break;
            case 2:
                Boolean allowHeadline = (Boolean) data;
                // The headline shows only when allowed, non-empty and the center overlay is not
                // visible, so it depends on kind 1 having set the text first.
                boolean isVisibleHeadline = allowHeadline && (controlsView.headlineText.getText().length() > 0) && !(controlsView.centerOverlay.getVisibility() == View.VISIBLE);
                controlsView.headlineText.setVisibility(isVisibleHeadline ? View.VISIBLE : View.GONE);
                break;
            case 3:
                String title = (String) data;
                controlsView.titleText.setText(title == null ? "" : Html.fromHtml(title).toString());
                controlsView.titleText.setContentDescription(title == null ? "" : Html.fromHtml(title).toString());
                break;
            case 4:
                Boolean allowTitle = (Boolean) data;
                // Same rule as the headline: allowed, with text already set by kind 3, and no
                // visible center overlay.
                boolean isVisibleTitle = allowTitle && (controlsView.titleText.getText().length() > 0) && !(controlsView.centerOverlay.getVisibility() == View.VISIBLE);
                controlsView.titleText.setVisibility(isVisibleTitle ? View.VISIBLE : View.GONE);
                break;
            case 5:
                Boolean showControls = (Boolean) data;
                Boolean controlsVisible2 = (Boolean) controlsView.viewModel.isUiLayerVisible().getValue();
                controlsVisible2 = controlsVisible2 != null ? controlsVisible2 : false;
                // The defaults are reversed from kind 0: a null incoming value counts as true and
                // a null UI-layer flag as false, and the view shows only when both hold.
                showControls = showControls != null ? showControls : true;
                controlsView.applyVisibility(showControls, controlsVisible2);
                if (showControls) {
                    controlsView.setVisibility(controlsVisible2 ? View.VISIBLE : View.GONE);
                } else {
                    controlsView.setVisibility(View.GONE);
                }
                break;
            case 6:
                Boolean isNextVisible = (Boolean) data;
                controlsView.nextView.setVisibility(isNextVisible ? View.VISIBLE : View.GONE);
                break;
            case 7:
                Boolean isPrevVisible = (Boolean) data;
                controlsView.previousView.setVisibility(isPrevVisible ? View.VISIBLE : View.GONE);
                break;
            case 8:
                Boolean isPlaying = (Boolean) data;
                controlsView.pauseButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                // Keeps play and pause mutually exclusive: exactly one of the two buttons is
                // visible for any non-null value.
                controlsView.playButton.setVisibility(!isPlaying ? View.VISIBLE : View.GONE);
                break;
            case 9:
                Boolean allowFullscreen = (Boolean) data;
                controlsView.fullscreenButton.setVisibility(allowFullscreen ? View.VISIBLE : View.GONE);
                break;
            case 10:
                Boolean allowRewind = (Boolean) data;
                controlsView.rewindButton.setVisibility(allowRewind ? View.VISIBLE : View.GONE);
                break;
            case 11:
                Boolean allowPictureInPicture = (Boolean) data;
                controlsView.pipButton.setVisibility(allowPictureInPicture ? View.VISIBLE : View.GONE);
                break;
            case 12:
                Boolean canShowCasting = (Boolean) data;
                controlsView.castButton.setVisibility(canShowCasting ? View.VISIBLE : View.GONE);
                break;
            case 13:
                boolean visibility = (Boolean) data;
                ImageView prev = controlsView.previousItemButton;
                ImageView next = controlsView.nextItemButton;
                int currentItemIndex = controlsView.viewModel.currentItemIndex;
                int playlistSize = controlsView.viewModel.playlistSize;
                next.setVisibility(visibility ? View.VISIBLE : View.GONE);
                prev.setVisibility(visibility ? View.VISIBLE : View.GONE);
                // Enablement comes from the playlist position, separately from visibility: index 0
                // of 3 disables previous and enables next, and index 2 of 3 does the reverse.
                boolean nextVisibility = currentItemIndex != playlistSize - 1;
                prev.setEnabled(currentItemIndex != 0);
                next.setEnabled(nextVisibility);
                break;
            case 14:
                Boolean nextUp = (Boolean) data;
                nextUp = nextUp != null ? nextUp : false;
                // The next-up view needs both a true value and NEXT_UP among the configured
                // displayed UI groups; a null value counts as false.
                controlsView.nextUpView.setVisibility(nextUp && controlsView.viewModel.config.getUiConfig().getDisplayedUiGroups().contains(com.jwplayer.pub.api.UiGroup.NEXT_UP) ? View.VISIBLE : View.GONE);
                break;
            case 15:
                Boolean isNextUpVisible = (Boolean) data;
                controlsView.nextUpContainer.setVisibility(isNextUpVisible ? View.VISIBLE : View.GONE);
                break;
            case 16:
                Boolean isDonut = (Boolean) data;
                isDonut = isDonut != null ? isDonut : false;
                controlsView.donutView.setVisibility(isDonut ? View.VISIBLE : View.GONE);
                break;
            case 17:
                CastState castState = (CastState) data;
                // The ordinal is turned into a case label through CastStateSwitchMap, whose table
                // maps ordinals 0 to 3 onto labels 1 to 4.
                switch (CastStateSwitchMap.$SwitchMap$cast$CastState[castState.ordinal()]) {
                    case 1:
                        // Label 1 shows the cast-on icon, the connecting message with the current
                        // device name and the connecting background, with no click listener.
                        controlsView.updateCastView(R.drawable.ic_jw_cast_on, View.VISIBLE,
                                String.format(controlsView.castConnectingFormat, controlsView.castDeviceName),
                                R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, View.VISIBLE);
                        break;
                    case 2:
                        // Label 2 attaches a listener with id 7, so tapping the cast message opens
                        // the disconnect dialog.
                        controlsView.updateCastView(R.drawable.ic_jw_cast_on, View.GONE,
                                String.format(controlsView.castConnectedFormat, controlsView.castDeviceName),
                                R.color.jw_surface_secondary, new CenterControlsClickListener(controlsView, 7),
                                R.drawable.bg_jw_cast_ready, View.VISIBLE);
                        break;
                    case 3:
                        // Label 3 only reacts when coming from a connecting or connected state;
                        // from any other stored state the view is left untouched.
                        if (controlsView.castState != CastState.CONNECTING && controlsView.castState != CastState.CONNECTED) {
                            break;
                        }
                        controlsView.updateCastView(R.drawable.ic_jw_cast_off, View.GONE,
                                String.format(controlsView.castDisconnectedFormat, controlsView.castDeviceName),
                                R.color.jw_surface_secondary, null, R.drawable.bg_jw_cast_ready, View.VISIBLE);
                        // Any pending hide is removed before reposting, so the message stays a
                        // full 2000 ms from the latest change instead of ending on an earlier
                        // timer.
                        controlsView.removeCallbacks(controlsView.hideCastMessageRunnable);
                        controlsView.postDelayed(controlsView.hideCastMessageRunnable, 2000L);
                        break;
                    case 4:
                        // Label 4 clears the text and hides the cast view, unless the stored
                        // previous state is ERROR.
                        if (controlsView.castState != CastState.ERROR) {
                            controlsView.updateCastView(R.drawable.ic_jw_cast_off, View.GONE, "",
                                    R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // The new state is stored only after the switch, so every check above compares
                // against the previous state.
                controlsView.castState = castState;
                break;
            case 18:
                String desc = (String) data;
                // A null name falls back to the default device name, which the next cast message
                // from kind 17 will use.
                controlsView.castDeviceName = desc == null ? controlsView.defaultCastDeviceName : desc;
                break;
            default:
                Boolean isAuxiliaryVisible = (Boolean) data;
                // Every kind not listed above drives the auxiliary button.
                controlsView.auxiliaryButton.setVisibility(isAuxiliaryVisible ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
