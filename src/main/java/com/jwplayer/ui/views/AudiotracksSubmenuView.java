package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * A settings submenu: its view model's items as radio buttons, one of them checked.
 */
public final class AudiotracksSubmenuView extends RadioMenuGroup {
    public AudiotracksMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 0);

    public AudiotracksSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final String getItemLabel(Object obj) {
        return ((AudioTrack) obj).getName();
    }

    public final void populate(List<AudioTrack> items, AudioTrack currentItem) {
        setItems(items, currentItem);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.viewModel = (AudiotracksMenuViewModel) ((HashMap) holder.b).get(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new AudioTracksObserver(this, 0));
        this.viewModel.isUiLayerVisible().observe(this.lifecycleOwner, new AudioTracksObserver(this, 1));
        this.viewModel.getItemList().observe(this.lifecycleOwner, new AudioTracksObserver(this, 2));
        this.viewModel.getCurrentlySelectedItem().observe(this.lifecycleOwner, new AudioTracksObserver(this, 3));
    }

    @Override
    public final void a() {
        AudiotracksMenuViewModel model = this.viewModel;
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
