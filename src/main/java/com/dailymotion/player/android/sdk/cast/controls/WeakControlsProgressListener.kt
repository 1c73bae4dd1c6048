/*
 * Forwards cast playback progress to the controls view in whole seconds, holding the view weakly
 * so updates are dropped once it has been collected.
 */
package com.dailymotion.player.android.sdk.cast.controls

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

internal class WeakControlsProgressListener(val viewRef: WeakReference<CastControlsView>) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // toSeconds truncates, so 1999 ms becomes 1.
        viewRef.get()?.updateProgress(
            TimeUnit.MILLISECONDS.toSeconds(progressMs).toInt(),
            TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt()
        )
    }
}
