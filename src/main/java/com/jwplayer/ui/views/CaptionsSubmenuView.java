package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * A settings submenu: its view model's items as radio buttons, one of them checked.
 */
public final class CaptionsSubmenuView extends RadioMenuGroup {
    public CaptionsMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new SubmenuCheckListener(this, 1);

    public CaptionsSubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final String getItemLabel(Object obj) {
        return ((Caption) obj).getLabel();
    }

    public final void populate(List<Caption> items, Caption currentItem) {
        setItems(items, currentItem);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.viewModel = (CaptionsMenuViewModel) ((HashMap) holder.b).get(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new CaptionsObserver(this, 0));
        this.viewModel.isUiLayerVisible().observe(this.lifecycleOwner, new CaptionsObserver(this, 1));
        this.viewModel.getItemList().observe(this.lifecycleOwner, new CaptionsObserver(this, 2));
        this.viewModel.getCurrentlySelectedItem().observe(this.lifecycleOwner, new CaptionsObserver(this, 3));
    }

    @Override
    public final void a() {
        CaptionsMenuViewModel model = this.viewModel;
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
