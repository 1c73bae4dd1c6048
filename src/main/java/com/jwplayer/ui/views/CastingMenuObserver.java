/*
 * Applies LiveData values to the casting menu view, with the mode chosen at construction. Modes 0
 * and 1 set the menu's visibility from a Boolean, combined with the view model's UI-layer flag or
 * enabled flag, using the same null defaults as the other submenu observers. Any other mode swaps
 * in the device list that the adapter shows, and that list is the one CastingItemClickListener
 * later indexes by tapped position.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import ui.CastDeviceAdapter;

public final class CastingMenuObserver implements Observer {
    public final int mode;
    public final CastingMenuView view;

    public CastingMenuObserver(
            CastingMenuView view,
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
                // A null toggle counts as true, so visibility then follows the UI-layer flag, with
                // null treated as hidden.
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
                // A null enabled flag defaults to true, while a null icon flag defaults to false.
                boolean enabled = enabledValue != null ? enabledValue : true;

                this.view.setVisibility(enabled && showIcon ? View.VISIBLE : View.GONE);
                break;
            default:
                List devices = (List) value;
                CastDeviceAdapter adapter = this.view.deviceAdapter;
                // A null device list becomes an empty list, so the adapter never holds null and
                // shows no rows; notifyDataSetChanged then redraws from the new list.
                if (devices == null) {
                    devices = new ArrayList();
                }

                adapter.devices = devices;
                adapter.notifyDataSetChanged();
        }

    }
}
