/*
 * Routes one callback object through four framework callback interfaces, always acting on the
 * captured target. Each instance is built for one use, and its target must have the type the
 * called branch casts to; a mismatch fails with a ClassCastException at the cast, not at
 * construction. Only the critical section and the deferred-handler paths branch on kind; the cue
 * and refresh paths ignore it. Cue handling posts its work to the host's handler, then notifies
 * analytics listeners directly.
 */
package app.callback

import android.os.Handler
import android.util.Log
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.text.TextOutput
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.playback.DeferredAction
import app.playback.PlayerHost
import app.portada.PortadaDigitalFragment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import app.rollouts.metadata.NativeComponentProxy
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.firestore.remote.DispatchRunnable
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop

/**
 * Callback bound to a captured [target]; [kind] selects what the critical
 * section and the deferred handler do.
 *
 *  - execute: kind 0 cleans up the [EventStore], kind 1 runs [WorkHolder.work],
 *    any other kind schedules every context loaded by a [ContextScheduler]
 *  - handle: kind 4 stores the Crashlytics native component, any other kind
 *    registers a [CrashlyticsRolloutsListener] with the Remote Config interop
 *  - onRefresh: reloads the portada view model
 *  - onCues: forwards the cues of a [PlayerHost]
 */
class CallbackRouter(
    val target: Any,
    val kind: Int
) : SynchronizationGuard.CriticalSection<Any?>, TextOutput, Deferred.DeferredHandler<Any>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only kind 0 returns a value, the clean-up result; every other kind runs its work and falls
     * through to the shared null return.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                return (target as EventStore).cleanUp()
            }
            1 -> {
                (target as WorkHolder).work.run()
            }
            else -> {
                val job: ContextScheduler = target as ContextScheduler
                // Each loaded context is scheduled with the same second argument, 1; an empty load
                // schedules nothing.
                for (context in job.store.loadContexts()) {
                    job.scheduler.schedule(context, 1)
                }
            }
        }
        return null
    }

    override fun onCues(cueGroup: CueGroup) {
        val host: PlayerHost = target as PlayerHost

        val handler: Handler = host.handler

        val session = host.session
        // A null session counts the same as captions being off, so the else branch posts instead.
        if (session != null && session.captionsEnabled) {
            // Both branches post rather than run inline, so the handler's thread does the work
            // after this call returns.
            handler.post(DispatchRunnable(19, host, cueGroup.cues))
        } else {
            handler.post(DeferredAction(host, 1))
        }

        val dispatcher = host.analytics
        // Listeners run synchronously on the calling thread, after the post above, and all get the
        // same cue group; with no analytics object, none are called.
        if (dispatcher != null) {
            for (listener in dispatcher.cueListeners) {
                (listener as com.longtailvideo.jwplayer.k.a_2).g(cueGroup)
            }
        }
    }
    override fun onRefresh() {
        val viewModel = (target as PortadaDigitalFragment).portadaViewModel

        viewModel.loader.reload()
    }
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            4 -> {
                // This bare cast smart-casts target for the next lines and throws if the target is
                // of another type.
                target as NativeComponentProxy
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for this tag; the component is stored either way.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                target.nativeComponent.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                val listener = target as RolloutsStateSubscriber
                (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener)
                // Here the log comes after registration, so it is written only if registration did
                // not throw.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }
}
