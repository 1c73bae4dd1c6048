/*
 * Formats an Omid error into one multi-line text with its error string, the exception's localized
 * message and the optional debug string, then passes it to e_2.b.
 */
package com.dailymotion.player.android.sdk.omid

import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.ads.omid.OmidManager

internal class OmidErrorLogger : OmidManager.OmidErrorListener {

    override fun onOmidError(error: String, exception: Exception, debug: String?) {
        e_2.b(
            "==> Omid error: { error=$error\n" +
                "  exception=${exception.localizedMessage}\n" +
                "  debug=$debug\n}",
        )
    }
}
