package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * A settings submenu: its view model's items as radio buttons, one of them checked.
 */
public final class PlaybackRatesSubmenuView extends RadioMenuGroup {
    public PlaybackRatesMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 2);

    public PlaybackRatesSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final String getItemLabel(Object obj) {
        return (String) obj;
    }

    public final void populate(List<String> items, String currentItem) {
        setItems(items, currentItem);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.viewModel = (PlaybackRatesMenuViewModel) ((HashMap) holder.b).get(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new PlaybackRatesObserver(this, 0));
        this.viewModel.isUiLayerVisible().observe(this.lifecycleOwner, new PlaybackRatesObserver(this, 1));
        this.viewModel.getItemList().observe(this.lifecycleOwner, new PlaybackRatesObserver(this, 2));
        this.viewModel.getCurrentlySelectedItem().observe(this.lifecycleOwner, new PlaybackRatesObserver(this, 3));
    }

    @Override
    public final void a() {
        PlaybackRatesMenuViewModel model = this.viewModel;
        if (model != null) {
            model.isEnabled().removeObservers(this.lifecycleOwner);
            model.isUiLayerVisible().removeObservers(this.lifecycleOwner);
            model.getItemList().removeObservers(this.lifecycleOwner);
            model.getCurrentlySelectedItem().removeObservers(this.lifecycleOwner);
            setOnCheckedChangeListener(null);
            this.viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.viewModel != null;
    }
}
