/*
 * Builds the settings menu from ui_menu_view and switches it between the tab list and one open
 * submenu. The constructor caches the views and titles, wires each button to a
 * MenuViewClickListener and starts on the tabs. a(holder) takes the settings model and three
 * submenu models from the holder's map, binds the child submenu views to the same holder and
 * observes eight live values. a() undoes all of that and hides the menu. uiGroupVisibility,
 * qualityLabel and selectedText are public state that updateAvailableSubmenus reads to choose
 * which tabs show and what they say.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The settings menu: a tab per available submenu (quality, captions, playback rate, audio tracks); a
 * tab opens its submenu, back returns to the tabs.
 */
public class MenuView extends ConstraintLayout implements a_2 {
    public SettingsMenuViewModel menuViewModel;
    public QualityLevelMenuViewModel qualitySubmenuViewModel;
    public PlaybackRatesMenuViewModel playbackSubmenuViewModel;
    public AudiotracksMenuViewModel audiotracksSubmenuViewModel;
    public LifecycleOwner lifecycleOwner;
    public final TextView titleTextView;
    public final View backButton;
    public final View mainTabs;
    public final TextView qualityButton;
    public final TextView captionsButton;
    public final TextView playbackButton;
    public final TextView audioTracksButton;
    public final QualitySubmenuView qualitySubmenuView;
    public final PlaybackRatesSubmenuView playbackSubmenuView;
    public final View audioCaptionsSubmenu;
    public final String menuTitle;
    public final String qualityTitle;
    public final String playbackTitle;
    public final String audioCaptionsTitle;
    /**
     * Nothing in this class adds to the list; each entry pairs a UiGroup with the tab view that
     * updateAvailableSubmenus shows or hides.
     */
    public final ArrayList<SubmenuItem> submenuItems = new ArrayList<>();
    /**
     * Maps a UiGroup to a Boolean; a group with no entry, or with false, has its tab hidden.
     */
    public HashMap uiGroupVisibility = new HashMap();
    /**
     * When null the quality tab shows only its title; otherwise title, colon and label, e.g.
     * "Quality" and "720p" give "Quality: 720p".
     */
    public String qualityLabel;
    /**
     * Same rule for the playback tab: null shows the bare title, otherwise the title followed by a
     * colon and this text.
     */
    public String selectedText;

    public MenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into this view, so the findViewById calls below search its new children.
        inflate(context, R.layout.ui_menu_view, this);
        setBackgroundColor(getResources().getColor(R.color.jw_controls_overlay, null));
        this.titleTextView = findViewById(R.id.menu_title_txt);
        this.backButton = findViewById(R.id.menu_back_btn);
        this.mainTabs = findViewById(R.id.menu_main_tabs);
        this.qualityButton = findViewById(R.id.menu_quality_btn);
        this.captionsButton = findViewById(R.id.menu_captions_btn);
        this.playbackButton = findViewById(R.id.menu_playback_btn);
        this.audioTracksButton = findViewById(R.id.menu_audiotracks_btn);
        this.qualitySubmenuView = findViewById(R.id.submenu_quality_view);
        this.playbackSubmenuView = findViewById(R.id.submenu_playback_view);
        this.audioCaptionsSubmenu = findViewById(R.id.submenu_audio_captions_fullscreen);
        // Titles are read once here and reused by every tab refresh and title change.
        this.menuTitle = getResources().getString(R.string.jwplayer_settings);
        this.qualityTitle = getResources().getString(R.string.jwplayer_quality);
        this.playbackTitle = getResources().getString(R.string.jwplayer_playback_rates);
        this.audioCaptionsTitle = getResources().getString(R.string.jwplayer_captions);
        findViewById(R.id.menu_close_btn).setOnClickListener(new MenuViewClickListener(this, 0));
        this.qualityButton.setOnClickListener(new MenuViewClickListener(this, 1));
        this.playbackButton.setOnClickListener(new MenuViewClickListener(this, 2));
        this.captionsButton.setOnClickListener(new MenuViewClickListener(this, 3));
        this.audioTracksButton.setOnClickListener(new MenuViewClickListener(this, 3));
        this.backButton.setOnClickListener(new MenuViewClickListener(this, 5));
        // The submenu view models are still null at this point, so showMainMenu skips their
        // visibility calls.
        showMainMenu();
    }

    /** Hides the tabs and every submenu, then shows the back button; the caller shows one submenu. */
    public final void openSubmenu() {
        this.mainTabs.setVisibility(View.GONE);
        // Of the submenus, only the audio/captions container is hidden directly here.
        this.audioCaptionsSubmenu.setVisibility(View.GONE);
        this.backButton.setVisibility(View.VISIBLE);
    }

    public final void openAudioCaptionsSubmenu() {
        openSubmenu();
        this.titleTextView.setText(this.audioCaptionsTitle);
        this.audioCaptionsSubmenu.setVisibility(View.VISIBLE);
    }

    /** Back to the tabs: the submenus' layers are hidden. */
    public final void showMainMenu() {
        // Null before the first a(holder), as during the constructor's call.
        if (this.qualitySubmenuViewModel != null) {
            this.qualitySubmenuViewModel.setUiLayerVisibility(false);
        }
        if (this.playbackSubmenuViewModel != null) {
            this.playbackSubmenuViewModel.setUiLayerVisibility(false);
        }
        this.audioCaptionsSubmenu.setVisibility(View.GONE);
        this.backButton.setVisibility(View.GONE);
        this.titleTextView.setText(this.menuTitle);
        this.mainTabs.setVisibility(View.VISIBLE);
        // Tabs are refreshed after the tab list is visible again.
        updateAvailableSubmenus();
    }

    /** Shows the tab of each submenu that uiGroupVisibility marks visible, with the current choice. */
    public final void updateAvailableSubmenus() {
        for (SubmenuItem item : this.submenuItems) {
            // A missing entry reads as null and counts as hidden.
            Boolean visible = (Boolean) this.uiGroupVisibility.get(item.group);
            item.view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
        }
        this.qualityButton.setText(this.qualityLabel == null ? this.qualityTitle : this.qualityTitle + ": " + this.qualityLabel);
        this.playbackButton.setText(this.selectedText == null ? this.playbackTitle : this.playbackTitle + ": " + this.selectedText);
        this.captionsButton.setText(this.audioCaptionsTitle);
        // Unlike the other labels, the audio tab's label is read from resources on every refresh.
        this.audioTracksButton.setText(getResources().getString(R.string.jwplayer_audio));
    }

    public final void refreshLayout(boolean animate) {
        requestLayout();
    }

    @Override
    public final void a(h_2 holder) {
        if (this.menuViewModel != null) {
            // A second bind first unbinds the earlier models and child views, so no observers are
            // left behind twice.
            a();
        }
        // The settings and audio-tracks models are used directly below, so the holder must supply
        // them; the quality and playback models are null-checked in showMainMenu.
        HashMap models = (HashMap) holder.b;
        this.menuViewModel = (SettingsMenuViewModel) models.get(UiGroup.SETTINGS_MENU);
        this.qualitySubmenuViewModel = (QualityLevelMenuViewModel) models.get(UiGroup.SETTINGS_QUALITY_SUBMENU);
        this.playbackSubmenuViewModel = (PlaybackRatesMenuViewModel) models.get(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        this.audiotracksSubmenuViewModel = (AudiotracksMenuViewModel) models.get(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        // Child submenus are bound with the same holder, so they get the same models and lifecycle
        // owner.
        this.qualitySubmenuView.a(holder);
        this.playbackSubmenuView.a(holder);
        ((AudiotracksSubmenuView) findViewById(R.id.submenu_audiotracks_view)).a(holder);
        ((CaptionsSubmenuView) findViewById(R.id.submenu_captions_view)).a(holder);
        // Eight observers: seven on the settings model and one on the audio-tracks icon
        // visibility, with modes 0 through 7.
        this.menuViewModel.isEnabled().observe(this.lifecycleOwner, new MenuViewObserver(this, 0));
        this.menuViewModel.getSelectedSubmenu().observe(this.lifecycleOwner, new MenuViewObserver(this, 1));
        this.menuViewModel.getVisibleTabs().observe(this.lifecycleOwner, new MenuViewObserver(this, 2));
        this.menuViewModel.isUiLayerVisible().observe(this.lifecycleOwner, new MenuViewObserver(this, 3));
        this.menuViewModel.getCurrentQualityLevel().observe(this.lifecycleOwner, new MenuViewObserver(this, 4));
        this.menuViewModel.getCurrentPlaybackRate().observe(this.lifecycleOwner, new MenuViewObserver(this, 5));
        this.menuViewModel.shouldResetMenu().observe(this.lifecycleOwner, new MenuViewObserver(this, 6));
        this.audiotracksSubmenuViewModel.isMenuIconVisible().observe(this.lifecycleOwner, new MenuViewObserver(this, 7));
    }

    @Override
    public final void a() {
        SettingsMenuViewModel model = this.menuViewModel;
        if (model != null) {
            model.isEnabled().removeObservers(this.lifecycleOwner);
            model.getSelectedSubmenu().removeObservers(this.lifecycleOwner);
            model.getVisibleTabs().removeObservers(this.lifecycleOwner);
            model.isUiLayerVisible().removeObservers(this.lifecycleOwner);
            model.getCurrentQualityLevel().removeObservers(this.lifecycleOwner);
            model.getCurrentPlaybackRate().removeObservers(this.lifecycleOwner);
            model.shouldResetMenu().removeObservers(this.lifecycleOwner);
            // Uses the audio-tracks model from the last bind; only menuViewModel is cleared below.
            this.audiotracksSubmenuViewModel.isMenuIconVisible().removeObservers(this.lifecycleOwner);
            // Children are unbound here, as they were bound in a(holder).
            this.qualitySubmenuView.a();
            this.playbackSubmenuView.a();
            ((AudiotracksSubmenuView) findViewById(R.id.submenu_audiotracks_view)).a();
            ((CaptionsSubmenuView) findViewById(R.id.submenu_captions_view)).a();
            // Clearing menuViewModel is what makes b() report the menu as unbound.
            this.menuViewModel = null;
        }
        // Hidden even when nothing was bound.
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.menuViewModel != null;
    }
}
