/*
 * Handles a live-audio click. It hands PlayerStateEvent(false) to ii.b_2.b().e, then starts
 * LiveAudioAmService as a foreground service with the current show name and the emitted
 * play-or-pause flag.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import android.content.Intent
import androidx.core.content.ContextCompat
import com.dortedex.abc.services.LiveAudioAmService
import events.PlayerStateEvent

internal class AmLiveClickObserver(private val fragment:AmLiveFragment):Function1<Boolean?,kotlin.Unit> {
    public final override fun invoke(p0: Boolean?): kotlin.Unit {
        ii.b_2.b().e(PlayerStateEvent(false))
        var intent = Intent(this.fragment.Q(), LiveAudioAmService::class.java)
        intent.putExtra("showName", this.fragment.amData?.programa?.nombre)
        // A null flag throws here; showName is null whenever amData or its programa is missing.
        intent.putExtra("playOrPause", p0!!)
        ContextCompat.startForegroundService(this.fragment.Q(), intent)
        return
    }
}
