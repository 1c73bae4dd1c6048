/*
 * Cast expanded-controls screen that adds a Cast route button to its options menu.
 */
package com.dortedex.abc.cast

import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.dortedex.abc.R

class ExpandedControlsActivity : ExpandedControllerActivity() {

    /**
     * The superclass builds its own menu first, this menu is inflated on top, and
     * media_route_menu_item is bound as the route picker; returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_cast_expanded_controller, menu)
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

}
