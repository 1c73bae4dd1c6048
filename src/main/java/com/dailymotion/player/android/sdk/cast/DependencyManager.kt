/*
 * Hands out SDK components. CastManager is created lazily and then shared, so every controller
 * sees one cast state and one listener list. Controls views are new on each call.
 */
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker

@RuntimeMarker
object DependencyManager {

    private var castManager: CastManager? = null

    /**
     * The context is used only on the first call; later calls ignore it and return the cached
     * manager.
     */
    fun createCastManager(context: Context): CastManager {
        if (castManager == null) {
            castManager = CastManager(context)
        }
        return castManager!!
    }

    fun createCastControlsView(context: Context): CastControlsView {
        return CastControlsView(context)
    }

    fun createCastControlsViewController(context: Context): CastControlsViewController {
        val castManager = createCastManager(context)
        return CastControlsViewController(castManager)
    }
}
