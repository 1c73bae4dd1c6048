/*
 * Applies LiveData values to an audio-track submenu view, with the mode fixed at construction
 * deciding how each value is read. Modes 0 and 1 treat the value as a Boolean and set the view's
 * visibility, combining it with the view model's UI-layer visibility or enabled flag. Mode 2
 * treats the value as the track list and rebuilds the items. Any other mode treats the value as
 * the selected track and moves the radio check. The view's viewModel, idsByItem and
 * checkedChangeListener fields are read directly.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.List;

public final class AudioTracksObserver implements Observer {
    public final int mode;
    public final AudiotracksSubmenuView view;

    public AudioTracksObserver(
            AudiotracksSubmenuView view,
            int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                Boolean isSubMenuToggleEnabled = (Boolean) value;
                Boolean visibleValue = (Boolean) this.view.viewModel.isUiLayerVisible().getValue();
                boolean visible = visibleValue != null && visibleValue;
                boolean show = false;
                // A null toggle counts as enabled, so the view then follows the UI-layer flag,
                // where null counts as hidden; for example, a null toggle with layer true gives
                // VISIBLE.
                if (isSubMenuToggleEnabled != null) {
                    show = isSubMenuToggleEnabled;
                } else {
                    show = true;
                }

                if (show) {
                    this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    this.view.setVisibility(View.GONE);
                }
                break;
            case 1:
                Boolean showSubmenuIcon = (Boolean) value;
                boolean showIcon = false;
                if (showSubmenuIcon != null) {
                    showIcon = showSubmenuIcon;
                } else {
                    showIcon = false;
                }

                Boolean enabledValue = (Boolean) this.view.viewModel.isEnabled().getValue();
                // A missing enabled value defaults to true, unlike the icon flag, which defaults
                // to false; so an icon value of true with a null enabled value shows the view.
                boolean enabled = enabledValue != null ? enabledValue : true;

                this.view.setVisibility(enabled && showIcon ? View.VISIBLE : View.GONE);
                break;
            case 2:
                List<AudioTrack> tracks = (List) value;
                // A null list empties the submenu; otherwise populate receives the tracks together
                // with the view model's current selection.
                if (tracks == null) {
                    this.view.clearItems();
                } else {
                    AudioTrack currentTrack = (AudioTrack) this.view.viewModel.getCurrentlySelectedItem().getValue();
                    this.view.populate(tracks, currentTrack);
                }
                break;
            default:
                AudioTrack selectedTrack = (AudioTrack) value;
                // The check listener is detached while the check changes in code, so check and
                // clearCheck are not passed to the view model as a user choice; it is reattached
                // on every path.
                this.view.setOnCheckedChangeListener(null);
                if (selectedTrack != null) {
                    // A track with no stored radio id clears the check rather than leaving an old
                    // one marked.
                    Integer checkedId = (Integer) this.view.idsByItem.get(selectedTrack);
                    if (checkedId != null) {
                        this.view.check(checkedId.intValue());
                    } else {
                        this.view.clearCheck();
                    }
                } else {
                    this.view.clearCheck();
                }

                this.view.setOnCheckedChangeListener(this.view.checkedChangeListener);
        }

    }
}
