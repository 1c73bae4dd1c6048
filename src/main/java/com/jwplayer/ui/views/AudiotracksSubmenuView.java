/*
 * Shows the audio tracks as a submenu of radio choices. It is built on SubmenuView with the
 * audio-tracks UI group and labels each item by its track name. Through feeds it observes four of
 * the view model's live values, with observer supplying one observer per mode. populate hands the
 * list and the current track to setItems.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;

import java.util.List;

public final class AudiotracksSubmenuView extends SubmenuView<AudiotracksMenuViewModel> {
    /**
     * Uses the same listener class as CaptionsSubmenuView, created here with 0 and there with 1.
     */
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 0);

    public AudiotracksSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
    }

    @Override
    public final String getItemLabel(Object obj) {
        // Items must be AudioTrack instances; any other object makes the cast throw.
        return ((AudioTrack) obj).getName();
    }

    public final void populate(List<AudioTrack> items, AudioTrack currentItem) {
        setItems(items, currentItem);
    }

    @Override
    protected final LiveData[] feeds(AudiotracksMenuViewModel model) {
        return new LiveData[] {model.isEnabled(), model.isUiLayerVisible(), model.getItemList(), model.getCurrentlySelectedItem()};
    }

    @Override
    protected final Observer observer(int mode) {
        return new AudioTracksObserver(this, mode);
    }
}
