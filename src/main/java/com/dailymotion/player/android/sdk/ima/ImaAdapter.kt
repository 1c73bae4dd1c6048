package com.dailymotion.player.android.sdk.ima

/**
 * The player's link to the IMA session, set once the ads SDK starts one.
 */
internal class ImaAdapter {
    var session: ImaSessionState? = null
}
