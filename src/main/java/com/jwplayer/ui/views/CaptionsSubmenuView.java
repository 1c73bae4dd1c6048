/*
 * Shows the captions as a submenu of radio choices. It is built on SubmenuView with the captions
 * UI group and labels each item by its caption label. Through feeds it observes the same four
 * kinds of live values as the audio-tracks submenu, with observer supplying one observer per mode.
 * populate hands the list and the current caption to setItems.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;

import java.util.List;

public final class CaptionsSubmenuView extends SubmenuView<CaptionsMenuViewModel> {
    /**
     * Uses the same listener class as AudiotracksSubmenuView, created here with 1 and there with
     * 0.
     */
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 1);

    public CaptionsSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, UiGroup.SETTINGS_CAPTIONS_SUBMENU);
    }

    @Override
    public final String getItemLabel(Object obj) {
        // Items must be Caption instances; any other object makes the cast throw.
        return ((Caption) obj).getLabel();
    }

    public final void populate(List<Caption> items, Caption currentItem) {
        setItems(items, currentItem);
    }

    @Override
    protected final LiveData[] feeds(CaptionsMenuViewModel model) {
        return new LiveData[] {model.isEnabled(), model.isUiLayerVisible(), model.getItemList(), model.getCurrentlySelectedItem()};
    }

    @Override
    protected final Observer observer(int mode) {
        return new CaptionsObserver(this, mode);
    }
}
