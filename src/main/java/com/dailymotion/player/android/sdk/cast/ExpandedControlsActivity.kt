/*
 * Full-screen cast controller opened from the media notification. Its options menu adds a media
 * route button for choosing or leaving the cast device.
 */
package com.dailymotion.player.android.sdk.cast

import android.view.Menu
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

@RuntimeMarker
class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.dm_sdk_cast_expanded_controller, menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        // Returning true makes the inflated menu display.
        return true
    }
}
