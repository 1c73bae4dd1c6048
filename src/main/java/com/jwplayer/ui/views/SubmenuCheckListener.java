/*
 * Turns a radio check in one of four submenu views into a view model selection, with the mode
 * deciding the view class: 0 audio tracks, 1 captions, 2 playback rates, and any other value
 * quality. The first three read the item stored under the checked id in the view's itemsById map
 * and pass it to the view model's onItemSelected.
 */
package com.jwplayer.ui.views;

import android.widget.RadioGroup;

import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;

public final class SubmenuCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final RadioMenuGroup view;

    public SubmenuCheckListener(RadioMenuGroup view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0:
                AudiotracksSubmenuView viewAudio = (AudiotracksSubmenuView) this.view;
                // Ids not in itemsById are ignored, such as the -1 that RadioGroup reports when
                // the check is cleared.
                if (viewAudio.itemsById.containsKey(checkedId)) {
                    viewAudio.viewModel.onItemSelected((AudioTrack) viewAudio.itemsById.get(checkedId));
                }
                return;
            case 1:
                CaptionsSubmenuView viewCaptions = (CaptionsSubmenuView) this.view;
                // Captions mode skips the containsKey test and passes the lookup result straight
                // to the view model.
                viewCaptions.viewModel.onItemSelected((Caption) viewCaptions.itemsById.get(checkedId));
                return;
            case 2:
                PlaybackRatesSubmenuView viewPlaybackRates = (PlaybackRatesSubmenuView) this.view;
                if (viewPlaybackRates.itemsById.containsKey(checkedId)) {
                    viewPlaybackRates.viewModel.onItemSelected((String) viewPlaybackRates.itemsById.get(checkedId));
                }
                return;
            default:
                // Quality handling goes to a static method on QualitySubmenuView, which receives
                // the view and the raw checked id.
                QualitySubmenuView.onQualityChecked((QualitySubmenuView) this.view, checkedId);
                return;
        }
    }
}
