/*
 * Reacts to lifecycle Observer value changes for the settings menu, with one observer instance per
 * integer type choosing which change it handles. Each case casts the incoming Object to the type
 * it expects and writes into the shared MenuView: its visibility, the requested submenu, the map
 * of group visibility, the quality label, the selected text, the live state and the audio/captions
 * overlay layout. Cases 0 and 3 both set the view's visibility, and each reads the other input
 * from menuViewModel so that the result combines both.
 */
package com.jwplayer.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class MenuViewObserver implements Observer {
    public final int type;
    public final MenuView view;

    public MenuViewObserver(MenuView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object x) {
        switch (type) {
            case 0:
                Boolean layerEnabled = (Boolean) x;
                MenuView menuView = view;
                Boolean menuButtonVisibility = (Boolean) menuView.menuViewModel.isUiLayerVisible().getValue();
                // A missing layer-visibility value counts as hidden, while a null incoming flag
                // counts as enabled; when enabled the view follows layer visibility, otherwise it
                // is always GONE.
                boolean layerVisible = menuButtonVisibility != null ? menuButtonVisibility : false;

                if (layerEnabled != null ? layerEnabled : true) {
                    menuView.setVisibility(layerVisible ? View.VISIBLE : View.GONE);
                } else {
                    menuView.setVisibility(View.GONE);
                }
                return;
            case 1:
                final UiGroup group = (UiGroup) x;
                final TextView titleTextView = view.titleTextView;
                // If quality submenu is selected, update menu title and open it.
                if (group == UiGroup.SETTINGS_QUALITY_SUBMENU) {
                    view.openSubmenu();
                    titleTextView.setText(view.qualityTitle);
                    view.qualitySubmenuViewModel.setUiLayerVisibility(true);
                }

                // Captions and audio-track requests both open the same combined submenu, and no
                // title is set for it here, unlike the quality and playback branches.
                if (group == UiGroup.SETTINGS_CAPTIONS_SUBMENU) {
                    MenuView menuView2 = view;
                    menuView2.openAudioCaptionsSubmenu();
                }

                if (group == UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU) {
                    MenuView menuView3 = view;
                    menuView3.openAudioCaptionsSubmenu();
                }

                if (group == UiGroup.SETTINGS_PLAYBACK_SUBMENU) {
                    view.openSubmenu();
                    titleTextView.setText(view.playbackTitle);
                    view.playbackSubmenuViewModel.setUiLayerVisibility(true);
                }
                return;
            case 2:
                // Rebuild the list of submenu entries, then refresh the available submenus
                HashMap uiGroupVisibility = (HashMap) x;
                ArrayList list = view.submenuItems;
                list.clear();
                SubmenuItem quality = new SubmenuItem(UiGroup.SETTINGS_QUALITY_SUBMENU, view.qualityButton);
                SubmenuItem caption = new SubmenuItem(UiGroup.SETTINGS_CAPTIONS_SUBMENU, view.captionsButton);
                SubmenuItem atl = new SubmenuItem(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, view.audioTracksButton);
                SubmenuItem playback = new SubmenuItem(UiGroup.SETTINGS_PLAYBACK_SUBMENU, view.playbackButton);
                // Entries are added in the order quality, captions, playback, audio tracks, which
                // differs from the order they were built; this list order is what the view keeps.
                list.add(quality);
                list.add(caption);
                list.add(playback);
                list.add(atl);
                // The visibility map reaches the view only through this field, so it is stored
                // before the argument-less refresh call.
                view.uiGroupVisibility = uiGroupVisibility;
                view.updateAvailableSubmenus();
                return;
            case 3:
                MenuView menuView4 = view;
                Boolean captionsAvailable = (Boolean) x;
                boolean areCaptionsAvailable = false;
                if (captionsAvailable != null) {
                    areCaptionsAvailable = captionsAvailable;
                }
                // This mirrors case 0 with the inputs swapped: a null enabled value counts as true
                // and a null incoming flag as false. For example, enabled null with the flag true
                // gives VISIBLE, and a null flag gives GONE.
                Boolean menuButtonEnabled = (Boolean) menuView4.menuViewModel.isEnabled().getValue();
                boolean enabled = menuButtonEnabled != null ? menuButtonEnabled : true;
                menuView4.setVisibility((enabled && areCaptionsAvailable) ? View.VISIBLE : View.GONE);
                return;
            case 4:
                MenuView menuView5 = view;
                QualityLevel qualityItem = (QualityLevel) x;
                // A null quality level leaves the previous label in place.
                if (qualityItem != null) {
                    menuView5.qualityLabel = qualityItem.getLabel();
                }
                return;
            case 5:
                view.selectedText = (String) x;
                return;
            case 6:
                MenuView menuView6 = view;
                Boolean isLive = (Boolean) x;
                // A true value returns the menu to its main page, and false leaves it unchanged.
                if (isLive) menuView6.showMainMenu();
                return;
            default:
                MenuView menuView7 = view;
                Boolean isAudioTrackSelectionAvailable = (Boolean) x;
                // The fullscreen audio/captions overlay is edited by cloning its current
                // constraints into a ConstraintSet, rewiring them and applying the set back, then
                // refreshing the menu layout.
                ConstraintLayout overlayView = (ConstraintLayout) menuView7.findViewById(R.id.submenu_audio_captions_fullscreen);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(overlayView);
                if (isAudioTrackSelectionAvailable) {
                    // Audio tracks and captions side by side
                    constraintSet.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_audio_text, 3, menuView7.getId(), 3);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 6, menuView7.getId(), 6);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    // Side constants are ConstraintSet's: 3 top, 4 bottom, 6 start, 7 end.
                    // Captions start at the guideline's end, and each list gets half the width
                    // through a zero width combined with a 0.5 percent width.
                    constraintSet.connect(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 3, ((View) menuView7.getParent()).getId(), 3);
                    constraintSet.connect(R.id.submenu_captions_view, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    constraintSet.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    constraintSet.constrainPercentWidth(R.id.submenu_captions_view, 0.5f);
                    constraintSet.constrainWidth(R.id.submenu_captions_view, 0);
                    constraintSet.constrainPercentWidth(R.id.submenu_audiotracks_view, 0.5f);
                    constraintSet.constrainWidth(R.id.submenu_audiotracks_view, 0);
                } else {
                    // Captions stacked below audio tracks
                    constraintSet.connect(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_audio_text, 3, menuView7.getId(), 3);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 6, menuView7.getId(), 6);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 7, menuView7.getId(), 7);
                    constraintSet.connect(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    constraintSet.connect(R.id.menu_submenu_caption_text, 3, R.id.submenu_audiotracks_view, 4);
                    constraintSet.connect(R.id.submenu_captions_view, 6, menuView7.getId(), 6);
                    constraintSet.connect(R.id.submenu_captions_view, 7, menuView7.getId(), 7);
                    constraintSet.connect(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    // In the stacked layout both lists are tied at start and end to the menu view
                    // and take its full width, with captions placed below the audio list.
                    constraintSet.constrainPercentWidth(R.id.submenu_captions_view, 1.0f);
                    constraintSet.constrainPercentWidth(R.id.submenu_audiotracks_view, 1.0f);
                }
                constraintSet.applyTo(overlayView);
                menuView7.refreshLayout(false);
        }
    }
}
