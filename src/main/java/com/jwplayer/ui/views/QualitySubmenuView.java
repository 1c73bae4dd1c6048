/*
 * Lists the stream's quality levels as radio items of a settings submenu, each labelled by its
 * getLabel(). The quality view model's feeds reach it through QualityObserver, and
 * onQualityChecked reports a checked level back to that model.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;

import java.util.List;

public final class QualitySubmenuView extends SubmenuView<QualityLevelMenuViewModel> {

    public QualitySubmenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, UiGroup.SETTINGS_QUALITY_SUBMENU);
    }

    @Override
    public final String getItemLabel(Object obj) {
        // Items must be QualityLevel objects; any other type throws ClassCastException here.
        return ((QualityLevel) obj).getLabel();
    }

    public final void populate(List<QualityLevel> items, QualityLevel currentItem) {
        setItems(items, currentItem);
    }

    @Override
    protected final LiveData[] feeds(QualityLevelMenuViewModel model) {
        return new LiveData[] {model.isEnabled(), model.isUiLayerVisible(), model.getItemList(), model.getCurrentlySelectedItem()};
    }

    @Override
    protected final Observer observer(int mode) {
        return new QualityObserver(this, mode);
    }

    public static void onQualityChecked(QualitySubmenuView view, int checkedId) {
        // A checked id missing from itemsById is ignored, so the view model hears only about known
        // levels.
        if (view.itemsById.containsKey(checkedId)) {
            view.viewModel.onItemSelected((QualityLevel) view.itemsById.get(checkedId));
        }
    }
}
