/*
 * Pairs a settings UI group with the view that opens that submenu in the menu.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.jwplayer.pub.api.UiGroup;

public final class SubmenuItem {
    public final UiGroup group;
    public final View view;

    public SubmenuItem(UiGroup group, View view) {
        this.group = group;
        this.view = view;
    }
}
