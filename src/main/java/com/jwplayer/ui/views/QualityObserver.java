/*
 * Applies LiveData values to the quality submenu view, with the mode chosen at construction. Modes
 * 0 and 1 set visibility from a Boolean, combined with the view model's UI-layer flag or enabled
 * flag. Mode 2 rebuilds the quality levels. Any other mode moves the radio check to the selected
 * level. Both list and selection updates install a new SubmenuCheckListener in mode 3, which sends
 * checks to QualitySubmenuView.onQualityChecked.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;

public final class QualityObserver implements Observer {
    public final int mode;
    public final QualitySubmenuView view;

    public QualityObserver(
            QualitySubmenuView view,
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
                // A null toggle counts as true, so visibility then follows the UI-layer flag,
                // where null means hidden.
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
                // A null enabled flag counts as true and a null icon flag as false; both must be
                // true for VISIBLE.
                boolean enabled = enabledValue != null ? enabledValue : true;

                this.view.setVisibility(enabled && showIcon ? View.VISIBLE : View.GONE);
                break;
            case 2:
                List<QualityLevel> levels = (List) value;
                // A null list clears the items and leaves the listener in place; a non-null list
                // is populated with the current level, then a fresh listener is attached.
                if (levels == null) {
                    this.view.clearItems();
                } else {
                    QualityLevel currentLevel = (QualityLevel) this.view.viewModel.getCurrentlySelectedItem().getValue();
                    this.view.populate(levels, currentLevel);
                    this.view.setOnCheckedChangeListener(new SubmenuCheckListener(this.view, 3));
                }
                break;
            default:
                QualityLevel selectedLevel = (QualityLevel) value;
                // The listener stays detached while check or clearCheck runs, so a programmatic
                // change is not forwarded as a quality choice.
                this.view.setOnCheckedChangeListener(null);
                // A null level, or one with no stored radio id, clears the check.
                if (selectedLevel != null && this.view.idsByItem.get(selectedLevel) != null) {
                    Integer checkedId = (Integer) this.view.idsByItem.get(selectedLevel);
                    this.view.check(checkedId.intValue());
                } else {
                    this.view.clearCheck();
                }

                this.view.setOnCheckedChangeListener(new SubmenuCheckListener(this.view, 3));
        }

    }
}
