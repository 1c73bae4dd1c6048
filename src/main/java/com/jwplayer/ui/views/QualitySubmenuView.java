package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * A settings submenu: its view model's items as radio buttons, one of them checked.
 */
public final class QualitySubmenuView extends RadioMenuGroup {
    public QualityLevelMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;

    public QualitySubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final String getItemLabel(Object obj) {
        return ((QualityLevel) obj).getLabel();
    }

    public final void populate(List<QualityLevel> items, QualityLevel currentItem) {
        setItems(items, currentItem);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.viewModel = (QualityLevelMenuViewModel) ((HashMap) holder.b).get(UiGroup.SETTINGS_QUALITY_SUBMENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new QualityObserver(this, 0));
        this.viewModel.isUiLayerVisible().observe(this.lifecycleOwner, new QualityObserver(this, 1));
        this.viewModel.getItemList().observe(this.lifecycleOwner, new QualityObserver(this, 2));
        this.viewModel.getCurrentlySelectedItem().observe(this.lifecycleOwner, new QualityObserver(this, 3));
    }

    @Override
    public final void a() {
        QualityLevelMenuViewModel model = this.viewModel;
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

    public static void onQualityChecked(QualitySubmenuView view, int checkedId) {
        if (view.itemsById.containsKey(checkedId)) {
            view.viewModel.onItemSelected((QualityLevel) view.itemsById.get(checkedId));
        }
    }
}
