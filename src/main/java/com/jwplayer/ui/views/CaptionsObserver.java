/*
 * Applies LiveData values to a captions submenu view, with the mode fixed at construction deciding
 * how each value is read. Modes 0 and 1 set visibility from a Boolean, combined with the view
 * model's UI-layer visibility or enabled flag. Mode 2 rebuilds the caption list and reattaches the
 * view's check listener. Any other mode moves the radio check to the selected caption. The
 * listener is detached only around check; both clearCheck calls run with the listener attached, so
 * the view's listener sees those changes.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.List;

public final class CaptionsObserver implements Observer {
    public final int mode;
    public final CaptionsSubmenuView view;

    public CaptionsObserver(
            CaptionsSubmenuView view,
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
                boolean show = true;
                // A null toggle counts as enabled; the view then shows only if the UI-layer flag
                // is true, with null counting as false.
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
                // A null enabled flag counts as true, but a null icon flag counts as false, so
                // both must be true for VISIBLE.
                boolean enabled = enabledValue != null ? enabledValue : true;

                this.view.setVisibility(enabled && showIcon ? View.VISIBLE : View.GONE);
                break;
            case 2:
                List<Caption> captions = (List) value;
                // A null list clears the items without touching the listener; a non-null list is
                // populated with the current selection, then the listener is set again.
                if (captions == null) {
                    this.view.clearItems();
                } else {
                    Caption currentCaption = (Caption) this.view.viewModel.getCurrentlySelectedItem().getValue();
                    this.view.populate(captions, currentCaption);
                    this.view.setOnCheckedChangeListener(this.view.checkedChangeListener);
                }
                break;
            default:
                Caption selectedCaption = (Caption) value;
                if (selectedCaption != null) {
                    // The selected caption must have a stored radio id to be checked; a caption
                    // without one, or null, clears the check instead.
                    Integer checkedId = (Integer) this.view.idsByItem.get(selectedCaption);
                    if (checkedId != null) {
                        this.view.setOnCheckedChangeListener(null);
                        this.view.check(checkedId.intValue());
                        this.view.setOnCheckedChangeListener(this.view.checkedChangeListener);
                    } else {
                        this.view.clearCheck();
                    }
                } else {
                    this.view.clearCheck();
                }
        }

    }
}
