/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind and applied to target.
 * The target is cast to the type that kind expects. A mismatch fails with a ClassCastException
 * when run() executes. Apart from target and kind, the runnable keeps no state, so any effect
 * lives in the target it acts on. The secondary constructors fix the kind at 20 for a task holder
 * and 12 for a player message. Any kind not matched by a branch falls through to reporting ad time
 * on the target.
 */
package app.task

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.activity.i_2
import androidx.activity.k_2
import androidx.core.app.c_2 as ActivityRecreator
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.v_2
import lifecyclecompat.ProcessLifecycleOwner
import media3compat.DefaultAnalyticsCollector
import media3compat.SsMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider

import player.bridge.AdTimeReporter
import app.callbacks.DispatchRunnable

import com.google.android.exoplayer2.ExoPlaybackException
import exo2compat.ExoPlayerImplInternal
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.util.Log
import exo2compat.SphericalGLSurfaceView
import com.google.android.exoplayer2.w1_2
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.ui.b

import app.player2.ControlsManager
import app.player2.ControlsVisibilityManager
import app.player2.UiGroupHelper
import holder.TaskHolder

import io.grpc.internal.b6_2

import java.util.concurrent.ScheduledFuture

import listeners.FailureListener
import app.jwplayer.menu.PlayerViewModel
import app.jwplayer.menu.SettingsMenu
import app.jwplayer.menu.SettingsObserver
import pip.PipHostHolder
import app.repository.CoverRepository
import app.repository.TvStreamingRepository
import app.callback.CallbackRouter
import app.callback.ListenerHolder
import tasks.TaskSource
import tracing.TraceHelper

/**
 * target is held as Any? and only given a type inside run(), so the caller must pair each kind
 * with the matching target type. For example, kind 5 needs a View and kind 7 a
 * ProcessLifecycleOwner.
 */
class TaskRunnable(
    @JvmField val target: Any?, @JvmField val kind: Int
) : Runnable {

    /**
     * Produces a kind-20 runnable whose target is the task holder. The UiGroupHelper argument is
     * not stored, because kind 20 calls UiGroupHelper.updateGroup statically.
     */
    constructor(taskHolder: TaskHolder, uiGroupHelper: UiGroupHelper) : this(taskHolder, 20)

    /**
     * Produces a kind-12 runnable whose target is the message alone. The player argument only
     * selects this overload and is not kept.
     */
    constructor(playerInternal: ExoPlayerImplInternal, message: PlayerMessage) : this(message, 12)

    /**
     * Delivers a player message to its target on whatever thread calls run().
     * markAsProcessed(true) sits in finally, so the message is marked processed even when
     * handleMessage throws.
     */
    private fun deliverMessage() {
        val message = target as PlayerMessage
        try {
            // The cancel check holds the message's monitor, but the handler call runs outside it.
            // A cancelled message returns without calling the handler and without being marked
            // processed.
            synchronized(message) {
                if (message.isCanceled) {
                    return
                }
            }
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    override fun run() {
        when (kind) {
            // Kind 0 calls a(...) on each element of notifier.d in iterator order, passing the
            // same notifier.c value to every one.
            0 -> {
                val notifier = target as com.jwplayer.b.b.b_2
                val listeners = notifier.d
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    iterator.next().a(notifier.c)
                }
            }

            1 -> {
                val activity = target as ComponentActivity
                activity.invalidateMenu()
            }

            2 -> {
                // Kind 2 runs the runnable held in b and then clears b, so a second run of this
                // task does nothing. If the runnable throws, b stays set.
                val executor = target as i_2
                val runnable = executor.b
                if (runnable != null) {
                    runnable.run()
                    executor.b = null
                }
            }

            3 -> {
                k_2.a(target as k_2)
            }

            4 -> {
                // Kind 4 recreates the activity only when it is not already finishing. A finishing
                // activity makes the task a no-op.
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val handler = ActivityRecreator.g
                    val method = ActivityRecreator.f
                    // Below API 28 the activity is relaunched through ActivityThread; any failure falls back to recreate()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                        return
                    } else if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) && method == null) {
                        activity.recreate()
                        return
                    } else if (ActivityRecreator.e == null && ActivityRecreator.d == null) {
                        activity.recreate()
                        return
                    } else try {
                        // The token is read from c by indexing with the activity. The thread
                        // object is looked up in b only when a token exists. If either is null,
                        // control falls through to the recreate() at the end.
                        val token = ActivityRecreator.c[activity]
                        val activityThread = if (token != null) ActivityRecreator.b[activity] else null
                        if (token != null && activityThread != null) {
                            val application = activity.application
                            val callbacks = androidx.core.app.b_2(activity)
                            // The callbacks are registered before the relaunch. A kind-5
                            // DispatchRunnable with the application and callbacks is then posted
                            // on the handler on the success path and on each failure path.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            // A kind-4 DispatchRunnable carrying the token is posted before the
                            // relaunch starts, so it is queued on the handler ahead of the later
                            // kind-5 post.
                            handler.post(DispatchRunnable(callbacks, 4, token, false))
                            val isOreo = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                            if (isOreo) {
                                try {
                                    // On API 26 and 27 the relaunch goes through the reflective
                                    // method on the thread object, with the token and fixed null,
                                    // 0 and false arguments. On other levels this branch calls
                                    // recreate() while the callbacks are registered.
                                    method!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                } catch (e: Throwable) {
                                    handler.post(DispatchRunnable(application, 5, callbacks, false))
                                    // The rethrow lands in the outer catch, which ends at the
                                    // recreate() below. So a failed reflective relaunch is
                                    // followed by a plain recreate().
                                    throw e
                                }
                            } else {
                                try {
                                    activity.recreate()
                                } catch (e: Throwable) {
                                    handler.post(DispatchRunnable(application, 5, callbacks, false))
                                    throw e
                                }
                            }
                            handler.post(DispatchRunnable(application, 5, callbacks, false))
                            return
                        }
                    } catch (th: Throwable) {
                        // falls back to recreate() below
                    }
                    // Reached when the token or thread lookup gave null, or when any step above
                    // threw.
                    activity.recreate()
                }
            }

            5 -> {
                val view = target as View
                // The input method manager is fetched from the view's own context by the
                // "input_method" service name. Flag 0 requests the keyboard with no extra flags.
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(view, 0)
            }

            6 -> {
                val loader = target as v_2
                // If h is already null, the load is abandoned before any work. The check holds d,
                // the same lock used for every later read of h.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                // Loads the emoji font and hands the metadata, or the failure, to the callback
                try {
                    // c() supplies the font info, and result code 0 is the only value accepted.
                    // For example, code 1 becomes "fetchFonts result is not OK. (1)", which goes
                    // to the failure callback.
                    val fontInfo = loader.c()
                    val code = fontInfo.resultCode
                    if (code == 2) {
                        synchronized(loader.d) {
                        }
                    }
                    if (code != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($code)")
                    }
                    // A Typeface is built from the single font info, and the same font file is
                    // memory-mapped through its URI. The metadata repo is then created from both.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fontInfos = arrayOf(fontInfo)
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = TypefaceCompatUtil.mmap(loader.a, null, fontInfo.uri)
                        // A null buffer or a null typeface becomes an exception, which is routed
                        // to the failure callback.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val repo = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } catch (e: Throwable) {
                            Trace.endSection()
                            throw e
                        }
                        Trace.endSection()
                        repo
                    } catch (e: Throwable) {
                        Trace.endSection()
                        throw e
                    }
                    Trace.endSection()
                    // h is read again under the lock instead of reusing the earlier check. If it
                    // is null at this point, the loaded metadata is dropped silently.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(metadataRepo)
                        }
                    }
                    // b() runs after delivery on both the success path and the failure path.
                    loader.b()
                } catch (th: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(th)
                        }
                    }
                    loader.b()
                }
            }

            7 -> {
                // Kind 7 sends ON_PAUSE when b is 0 and records it in c. It then sends ON_STOP
                // when a is 0 and c is set, and records that in d. With b=0 and a=0 both events go
                // out in one run. With b=1 and a=0, nothing is sent unless c was already true.
                val lifecycleOwner = target as ProcessLifecycleOwner
                val registry = lifecycleOwner.f
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true
                    registry.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.f(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    lifecycleOwner.d = true
                }
            }

            8 -> {
                // Kinds 8 to 11, 13 and 15 only hand the target to a method of its own class.
                DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            }

            9 -> {
                SsMediaSource.a(target as SsMediaSource)
            }

            10 -> {
                CompositingVideoSinkProvider.a(target as CompositingVideoSinkProvider)
            }

            11 -> {
                com.dailymotion.player.android.sdk.timeout.c_2.a(target as com.dailymotion.player.android.sdk.timeout.c_2)
            }

            12 -> {
                deliverMessage()
            }

            13 -> {
                (target as w1_2).b()
            }

            14 -> {
                // The same event time is passed to w with event id 1036 and also used to build its
                // payload, so both carry identical timing. Afterwards c() is called on f.
                val analyticsCollector = target as exo2compat.AnalyticsCollector
                val eventTime = analyticsCollector.r()
                analyticsCollector.w(eventTime, 1036, com.google.android.exoplayer2.analytics.c_2(eventTime))
                analyticsCollector.f.c()
            }

            15 -> {
                (target as com.google.android.exoplayer2.source.hls.l_2).g()
            }

            16 -> {
                // Listeners get i() only while surface h is non-null, and before that surface is
                // released.
                val surfaceView = target as SphericalGLSurfaceView
                val surface = surfaceView.h
                if (surface != null) {
                    val iterator = surfaceView.a.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as SphericalGLSurfaceView.VideoSurfaceListener).i()
                    }
                }
                val surfaceTexture = surfaceView.g
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared after release, so a later run finds nothing to notify or
                // release.
                surfaceView.g = null
                surfaceView.h = null
            }

            17 -> {
                // Kind 17 always throws. An OutOfMemoryError is replaced by a new OutOfMemoryError
                // with a guidance message and the original as its cause, which keeps the error
                // type. Any other throwable, including null, is wrapped in a RuntimeException.
                val th = target as Throwable?
                if (th is OutOfMemoryError) {
                    val outOfMemoryError = OutOfMemoryError("Firestore (25.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(th)
                    throw outOfMemoryError
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.0.0).", th)
            }

            18 -> {
                // d() is called on the owner first. The stored runnable runs only if
                // scheduledFuture is still non-null, and markDone() is called before it.
                val taskHolder = target as TaskHolder
                val asyncQueue = taskHolder.owner
                (asyncQueue as com.google.firebase.firestore.util.h_2).d()
                if (taskHolder.scheduledFuture != null) {
                    taskHolder.markDone()
                    (taskHolder.runnable as Runnable).run()
                }
            }

            19 -> {
                // Controls are updated only while playing, with the layer hidden, not ready and
                // not casting.
                val controlsVisibilityManager = target as ControlsVisibilityManager
                if (controlsVisibilityManager.playing && !controlsVisibilityManager.layerVisible && !controlsVisibilityManager.ready && !controlsVisibilityManager.casting) {
                    val controls = controlsVisibilityManager.controls
                    val size = controls.size
                    var index = 0
                    // The loop walks by index up to a size captured before it starts. When paused,
                    // PlayerViewModel entries are skipped. For example, with two controls where
                    // one is a PlayerViewModel, paused calls a() once and unpaused calls it twice.
                    while (index < size) {
                        val next = controls[index] as b.a
                        index++
                        if (!controlsVisibilityManager.paused || (next !is PlayerViewModel)) {
                            next.a()
                        }
                    }
                }
            }

            20 -> {
                // updateGroup is called once per UiGroup value, in declaration order, each time
                // with the holder's owner cast to h_2.
                val taskHolder = target as TaskHolder
                for (group in UiGroup.values()) {
                    UiGroupHelper.updateGroup(taskHolder.owner as androidx.media3.extractor.text.ttml.h_2, group)
                }
            }

            21 -> {
                (target as ControlsManager).createGroups()
            }

            22 -> {
                // Listener d gets f() only when its state has neither c nor b set. stream.c is
                // cleared afterwards whether or not a listener was present.
                val stream = target as io.grpc.internal.r_2
                val listener = stream.d
                if (listener != null) {
                    val state = listener.b as io.grpc.w1_2
                    if (!state.c && !state.b) {
                        listener.f()
                    }
                }
                stream.c = null
            }

            23 -> {
                // Passes a new kind-8 f_2 wrapping the outlier detection object to b on that
                // object's b.
                val outlierDetection = (target as b6_2).b
                outlierDetection.b.b(io.grpc.internal.f_2(outlierDetection, 8))
            }

            24 -> {
                // Creates one SettingsObserver per index 0 to 7 and stores each in its matching
                // field. Indices 0 to 3 then observe menuIconVisible of the audio, quality,
                // captions and source menus, and 4 to 7 observe their currentlySelectedItem.
                // observeForever keeps an observer registered until removeObserver is called with
                // it, and the stored fields hold the references that call needs.
                val settingsMenu = target as SettingsMenu
                val observer1 = SettingsObserver(settingsMenu, 0)
                settingsMenu.audioMenuIconObserver = observer1
                val observer2 = SettingsObserver(settingsMenu, 1)
                settingsMenu.qualityMenuIconObserver = observer2
                val observer3 = SettingsObserver(settingsMenu, 2)
                settingsMenu.captionsMenuIconObserver = observer3
                val observer4 = SettingsObserver(settingsMenu, 3)
                settingsMenu.sourceMenuIconObserver = observer4
                val observer5 = SettingsObserver(settingsMenu, 4)
                settingsMenu.audioMenuSelectionObserver = observer5
                val observer6 = SettingsObserver(settingsMenu, 5)
                settingsMenu.qualityMenuSelectionObserver = observer6
                val observer7 = SettingsObserver(settingsMenu, 6)
                settingsMenu.captionsMenuSelectionObserver = observer7
                val observer8 = SettingsObserver(settingsMenu, 7)
                settingsMenu.sourceMenuSelectionObserver = observer8
                settingsMenu.audioMenu.menuIconVisible.observeForever(observer1)
                settingsMenu.qualityMenu.menuIconVisible.observeForever(observer2)
                settingsMenu.captionsMenu.menuIconVisible.observeForever(observer3)
                settingsMenu.sourceMenu.menuIconVisible.observeForever(observer4)
                settingsMenu.audioMenu.currentlySelectedItem.observeForever(observer5)
                settingsMenu.qualityMenu.currentlySelectedItem.observeForever(observer6)
                settingsMenu.captionsMenu.currentlySelectedItem.observeForever(observer7)
                settingsMenu.sourceMenu.currentlySelectedItem.observeForever(observer8)
            }

            25 -> {
                (target as CoverRepository).loadCachedPortada()
            }

            26 -> {
                (target as TvStreamingRepository).loadTvStreamingFromCache()
            }

            27 -> {
                val taskSource = target as TaskSource
                // On a successful load, a kind-26 PipHostHolder continuation is chained on host's
                // executor. A failure of the load or of that continuation reaches the kind-1
                // FailureListener, which runs on the task source's executor.
                val host = taskSource.host
                host.loader.load().onSuccessTask(host.executor, PipHostHolder(host, 26)).addOnFailureListener(taskSource.executor, FailureListener(taskSource, 1))
            }

            28 -> {
                // Gives the dispatcher a kind-2 CallbackRouter holding this listener holder. When
                // that router runs is decided by the dispatcher.
                val listenerHolder = target as ListenerHolder
                listenerHolder.dispatcher.dispatch(CallbackRouter(listenerHolder, 2))
            }

            else -> {
                (target as AdTimeReporter).reportTime()
            }
        }
    }
}
