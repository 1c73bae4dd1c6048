/*
 * Supplies the Cast framework with its options. It starts from DailymotionCast.castOptionsBuilder,
 * which sets the receiver application ID. It then adds launch options that accept an Android
 * receiver, plus media options. In the media notification, both a toggle-playback and a
 * stop-casting action are shown, and a tap on the notification opens ExpandedControlsActivity,
 * which also serves as the expanded controller. No extra session providers are added.
 */
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

@RuntimeMarker
public class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        Logger.d("==> Loading CAST SDK CastOptionsProvider")
        val buttonActions: MutableList<String> = mutableListOf(
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING
        )
        // These are positions in buttonActions, so both actions also appear in the compact
        // notification; each index must stay within the list's size.
        val compatButtonActionIndices = intArrayOf(0, 1)

        val notificationOptions: NotificationOptions = NotificationOptions.Builder().apply {
            setActions(buttonActions, compatButtonActionIndices)
            setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
        }.build()

        val mediaOptions = CastMediaOptions.Builder().apply {
            setNotificationOptions(notificationOptions)
            setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
        }.build()

        val launchOptions = LaunchOptions.Builder().setAndroidReceiverCompatible(true).build()

        return DailymotionCast.castOptionsBuilder().apply {
            setLaunchOptions(launchOptions)
            setCastMediaOptions(mediaOptions)
        }.build()
    }

    /**
     * Returning null leaves only the default cast session provider.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
