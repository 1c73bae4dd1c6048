/*
 * Applies LiveData values to the playback-rate submenu view, with the mode chosen at construction.
 * Modes 0 and 1 set visibility from a Boolean, combined with the view model's UI-layer flag or
 * enabled flag. Mode 2 rebuilds the list of rate strings using the current selection. Any other
 * mode treats the value as the selected rate string and moves the radio check, with the check
 * listener detached meanwhile.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlaybackRatesObserver implements Observer {
    public final int mode;
    public final PlaybackRatesSubmenuView view;

    public PlaybackRatesObserver(
            PlaybackRatesSubmenuView view,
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
                // A null toggle counts as true, so the view then follows the UI-layer flag, where
                // null counts as hidden.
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
                // A null enabled flag defaults to true and a null icon flag to false; for example,
                // enabled null with icon true gives VISIBLE.
                boolean enabled = enabledValue != null ? enabledValue : true;

                this.view.setVisibility(enabled && showIcon ? View.VISIBLE : View.GONE);
                break;
            case 2:
                List<String> rates = (List) value;
                // A null list clears the items; otherwise the rates are populated along with the
                // view model's current selection.
                if (rates == null) {
                    this.view.clearItems();
                } else {
                    String selectedRate = (String) this.view.viewModel.getCurrentlySelectedItem().getValue();
                    this.view.populate(rates, selectedRate);
                }
                break;
            default:
                String currentRate = (String) value;
                // With the listener detached, programmatic check changes are not reported as a
                // user choice; the listener is reattached after both branches.
                this.view.setOnCheckedChangeListener(null);
                Integer checkedId = (Integer) this.view.idsByItem.get(currentRate);
                // A null rate, or a rate with no stored radio id, clears the check.
                if (currentRate != null && checkedId != null) {
                    this.view.check(checkedId.intValue());
                } else {
                    this.view.clearCheck();
                }

                this.view.setOnCheckedChangeListener(this.view.checkedChangeListener);
        }

    }
}
