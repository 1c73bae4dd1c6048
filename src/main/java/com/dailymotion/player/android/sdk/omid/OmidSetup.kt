/*
 * Registers an OmidErrorLogger on the OmidManager at construction, only when enabled is true.
 */
package com.dailymotion.player.android.sdk.omid

import com.dailymotion.player.android.sdk.ads.omid.OmidManager

internal class OmidSetup(
    private val enabled: Boolean,
    private val omidManager: OmidManager,
) {

    init {
        if (enabled) {
            omidManager.setErrorListener(OmidErrorLogger())
        }
    }
}
