/*
 * Starts casting when a device row is tapped: the tapped position indexes the device adapter's
 * list, and the RouteInfo found there is passed to the view model's beginCasting.
 */
package com.jwplayer.ui.views;

import android.view.View;
import android.widget.AdapterView;

public final class CastingItemClickListener implements AdapterView.OnItemClickListener {
    public final CastingMenuView view;

    public CastingItemClickListener(
            CastingMenuView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        androidx.mediarouter.media.MediaRouter.RouteInfo device = (androidx.mediarouter.media.MediaRouter.RouteInfo) view.deviceAdapter.devices.get(position);
        this.view.viewModel.beginCasting(device);
    }
}
