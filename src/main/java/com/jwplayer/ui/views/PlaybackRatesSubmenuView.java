/*
 * Lists playback rates as radio items of a settings submenu. The rates are plain strings that
 * serve as their own labels, and the rates view model's four feeds reach the view through
 * PlaybackRatesObserver.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;

import java.util.List;

public final class PlaybackRatesSubmenuView extends SubmenuView<PlaybackRatesMenuViewModel> {
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 2);

    public PlaybackRatesSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }

    @Override
    public final String getItemLabel(Object obj) {
        return (String) obj;
    }

    public final void populate(List<String> items, String currentItem) {
        setItems(items, currentItem);
    }

    @Override
    protected final LiveData[] feeds(PlaybackRatesMenuViewModel model) {
        // SubmenuView uses each index here as the observer mode and walks this same array when
        // unbinding, so the order must not change.
        return new LiveData[] {model.isEnabled(), model.isUiLayerVisible(), model.getItemList(), model.getCurrentlySelectedItem()};
    }

    @Override
    protected final Observer observer(int mode) {
        return new PlaybackRatesObserver(this, mode);
    }
}
