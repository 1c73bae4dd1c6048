/*
 * Reacts to a live-play click by posting a playback toggle, starting LiveAudioFmService as a
 * foreground service with the show name and the clicked play or pause state, and then posting a
 * play request for FM when live show data exists.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import android.content.Intent
import androidx.core.content.ContextCompat
import com.dortedex.abc.services.AudioServiceTarget
import com.dortedex.abc.services.LiveAudioFmService
import events.PlayRequestEvent
import events.PlaybackToggleEvent
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus

internal class LiveFragmentSubscribeToLiveClick(
	private val liveFragment: LiveFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
	override fun invoke(state: Boolean) {
		// The toggle event carries true whatever state the click reported.
		EventBus.getDefault().post(PlaybackToggleEvent(true))
		Intent(liveFragment.requireContext(), LiveAudioFmService::class.java).apply {
			// This extra is null when fmData or its vivo is not loaded yet; the service still
			// starts.
			putExtra("showName", liveFragment.fmData?.vivo?.nombre)
			putExtra("playOrPause", state)
			ContextCompat.startForegroundService(liveFragment.requireContext(), this)
		}
		// The play request is posted only when vivo is present.
		liveFragment.fmData?.vivo?.let {
			EventBus.getDefault().post(PlayRequestEvent("ABC FM", it.nombre, AudioServiceTarget.FM))
		}
	}
}
