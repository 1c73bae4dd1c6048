package com.google.firebase.firestore.remote

import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.util.Log

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.media3.common.text.Cue

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.JWPlayerSupportFragment
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.DateRangeEvent
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent
import com.jwplayer.pub.api.events.ProgramDateTimeEvent
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate
import com.jwplayer.pub.api.media.markers.CueMarker
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue
import com.jwplayer.pub.api.media.meta.MetadataCue
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue
import ads.omid.OmidAdTracker
import appcheck.AppCheckClient
import appcheck.StoredToken
import appcheck.TokenStorage
import player.bridge.JsPlaylistBridge
import player.bridge.SetupDispatcher
import app.cast.CastPlugin
import cast.CastPluginBridge
import app.player2.ControlsManager
import web.bridge.CueBridge
import web.bridge.LicenseBridge
import helpers.NetworkHelper
import pip.PipHostHolder
import app.jwplayer.menu.BooleanForwardObserver
import app.jwplayer.menu.PlayerViewModel
import app.jwplayer.menu.SettingsMenu
import metadata.TimedMetadataState
import app.playback.AudioQualityController
import app.playback.PlayerHost
import tokens.AccessToken
import app.player4.WebEventBridge
import android.webkit.WebView

import java.util.Date
import java.util.concurrent.Callable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred actions, selected by [tag], on [target] with [argument]. */
class DispatchRunnable(val tag: Int, val target: Any?, val argument: Any?) : Runnable {
  /**
   * Picks one action by tag and casts target and argument to the types that action expects, so a
   * caller must pair each tag with matching objects or the cast throws ClassCastException; the
   * same tag number given other objects fails at the first cast.
   */
  override fun run() {
    // Tags 0 through 28 have their own branches; any other value, negative ones included, reaches
    // the final branch and is treated as an ad-complete event for the tracker.
    when (tag) {
      0 -> {
        val store = target as RemoteStore
        val reachability = argument as ConnectivityMonitor.NetworkStatus
        val bridge = store.f
        // Streams restart only when store.g is true and the new status does not match the check
        // for its kind: REACHABLE is compared by NetworkHelper.matches with 2, UNREACHABLE with 3;
        // any other status passes both checks, so only store.g decides.
        if ((reachability != ConnectivityMonitor.NetworkStatus.REACHABLE || !NetworkHelper.matches(bridge.a, 2)) && (reachability != ConnectivityMonitor.NetworkStatus.UNREACHABLE || !NetworkHelper.matches(bridge.a, 3)) && store.g) {
          com.google.firebase.firestore.util.o_2.a(1, "RemoteStore", "Restarting streams for network reachability change.")
          store.e()
        }
      }
      1 -> {
        val tcs = target as TaskCompletionSource<Any?>
        val callable = argument as Callable<*>
        try {
          // The task completes with whatever the callable returns, null included.
          tcs.setResult(callable.call())
        } catch (e: Exception) {
          // The task is failed with the same exception before it leaves this branch, so anyone
          // waiting on the task sees the failure.
          tcs.setException(e)
          throw RuntimeException(e)
        }
      }
      2 -> {
        val store = target as com.google.firebase.firestore.util.i_2
        val command = argument as Runnable
        command.run()
        // release is reached only after command.run() returns normally; if the command throws,
        // this line does not run.
        store.a.release()
      }
      3 -> {
        val store = target as com.google.firebase.firestore.util.n_2
        val command = argument as a_2
        // The timestamp is taken in epoch milliseconds before the command runs, so it is recorded
        // even if the command then throws.
        store.g = Date().time
        command.run()
      }
      4 -> {
        val store = target as com.google.firebase.firestore.util.r_2
        val command = argument as Runnable
        command.run()
        store.b.release()
      }
      5 -> {
        val store = target as com.google.firebase.storage.y_2
        val `package` = argument
        // A null argument throws NullPointerException here, before the lock is taken and before
        // anything is removed.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(`package`)
        // All three removals happen under one lock, so other code locking the same object sees the
        // entry either in all places or gone from all of them.
        synchronized(store.c.a) {
          store.b.remove(`package`)
          store.a.remove(`package`)
          com.google.firebase.storage.internal.c_2.c.a(`package`)
        }
      }
      6 -> {
        val fragment = target as JWPlayerSupportFragment
        val playerInitListener = argument as JWPlayer.PlayerInitializationListener
        JWPlayerSupportFragment.o(fragment, playerInitListener)
      }
      7 -> {
        val delegate = target as DeviceOrientationDelegate
        val lifecycleEvent = argument as androidx.lifecycle.Lifecycle.Event
        DeviceOrientationDelegate.a(delegate, lifecycleEvent)
      }
      8 -> {
        val delegate = target as SystemUiDelegate
        val lifecycleEvent = argument as androidx.lifecycle.Lifecycle.Event
        SystemUiDelegate.a(delegate, lifecycleEvent)
      }
      9 -> {
        val holder = target as com.longtailvideo.jwplayer.exoplayer.JsBridge
        val str = argument as String
        holder.provider.providerId = str
      }
      10 -> {
        val manager = target as ControlsManager
        val playerConfig = argument as PlayerConfig
        manager.applyConfig(playerConfig)
      }
      11 -> {
        val viewModel = target as PlayerViewModel
        val tabs = argument as SettingsMenu
        val eventBus = tabs.hasVisibleTab
        // Each run of this branch registers one more observer on the same source and nothing here
        // removes it, so running tag 11 twice forwards every change twice.
        eventBus.observeForever(BooleanForwardObserver(viewModel, 1))
      }
      12 -> {
        val requester = target as AppCheckClient
        val task = argument as TaskCompletionSource<Void?>
        val config = requester.storage
        val logTag = TokenStorage.logger.tag
        val prefs = config.preferences
        // Type and token are stored under two separate keys and are read separately; a token is
        // rebuilt only when both keys are present.
        val storedTokenType = (prefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
        val storedToken = (prefs.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
        var retrievedToken: StoredToken? = null
        // If either key is missing, nothing is parsed, the cached token keeps its value and the
        // task still completes.
        if (storedTokenType != null && storedToken != null) {
          try {
            // Token type values: 1 = default (stored as JSON), 2 = unknown (stored as the raw token)
            when (storedTokenType) {
              "DEFAULT_APP_CHECK_TOKEN" -> {
                // The stored type picks the parser through the ordinal: 0 reads the value as JSON,
                // 1 takes it as a raw token, and any other value logs and yields null; for
                // example, type DEFAULT_APP_CHECK_TOKEN with ordinal 0 goes to fromJson.
                retrievedToken = when (NetworkHelper.ordinal(1)) {
                  0 -> StoredToken.fromJson(storedToken)
                  1 -> StoredToken.fromRawToken(storedToken)
                  else -> {
                    Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                    null
                  }
                }
              }
              "UNKNOWN_APP_CHECK_TOKEN" -> {
                retrievedToken = when (NetworkHelper.ordinal(2)) {
                  0 -> StoredToken.fromJson(storedToken)
                  1 -> StoredToken.fromRawToken(storedToken)
                  else -> {
                    Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                    null
                  }
                }
              }
              else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$storedTokenType")
            }
          } catch (e: IllegalArgumentException) {
            // An unknown type string lands here; both keys are then removed, so the bad entry is
            // not read again on the next load.
            Log.e(logTag, "Failed to parse TokenType of stored token  with type [$storedTokenType] with exception: ${e.message}", null)
            (prefs.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
            retrievedToken = null
          }
        }
        // cachedToken is only replaced, never cleared, so a failed or missing load leaves any
        // earlier in-memory token in place.
        if (retrievedToken != null) {
          requester.cachedToken = retrievedToken
        }
        // The task always completes successfully with null, whether or not a token was found, so
        // callers wait only for the load to finish and not for a token.
        task.setResult(null)
      }
      13 -> {
        val requester = target as AppCheckClient
        val result = argument as AccessToken
        val prefs = requester.storage.preferences
        // Tokens of type StoredToken are written as JSON with the type DEFAULT_APP_CHECK_TOKEN;
        // any other token is written as its raw value with UNKNOWN_APP_CHECK_TOKEN; tag 12 reads
        // these same two keys back.
        if (result is StoredToken) {
          val editor = (prefs.get() as SharedPreferences).edit()
          var serialized: String? = null
          try {
            val json = JSONObject()
            json.put("token", result.token)
            json.put("receivedAt", result.receivedAt)
            json.put("expiresIn", result.expiresIn)
            serialized = json.toString()
          } catch (e: JSONException) {
            Log.e("n7.b", "Could not serialize token: " + e.message)
          }
          // apply() commits to memory at once and writes to disk in the background, so a load run
          // right after this one sees the new values.
          editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
        } else {
          (prefs.get() as SharedPreferences).edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", result.tokenValue()).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply()
        }
      }
      14 -> {
        val stateManager = target as DeviceCacheManager
        val context = argument as Context?
        // The cache opens its preferences only while it has none and a context is given.
        stateManager.setContext(context)
      }
      15 -> {
        val state = target as PipHostHolder
        val newItems = argument as ArrayList<InPlaylistTimedMetadataEvent>
        val delivered = state.delegate as TimedMetadataState
        val asCollection = delivered.deliveredEvents
        // removeAll changes the caller's list, dropping every event already delivered by equals;
        // the rest are recorded as delivered before scheduling, so an event passed in twice is
        // scheduled only once.
        newItems.removeAll(asCollection)
        val pendingCues = ArrayList<InPlaylistTimedMetadataEvent>(newItems)
        asCollection.addAll(pendingCues)
        val visibleMetadataHandler = delivered.cueHandler
        val player = delivered.playerHolder
        // With no player the new events are still marked delivered but get no message, so a later
        // call with the same events will not schedule them.
        if (player != null) {
          for (index in pendingCues.indices) {
            val event = pendingCues[index]
            var positionMs = 0L
            val isProgramDateTime = event.getMetadataType() === InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME
            val isDateRange = event.getMetadataType() === InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE
            if (isProgramDateTime) {
              val programDateTimeEvent = event as ProgramDateTimeEvent
              // The position is the program date in epoch milliseconds minus startOffsetMs; for
              // example, a date of 1,000,500 ms with an offset of 1,000,000 ms gives position 500
              // ms.
              positionMs = programDateTimeEvent.getProgramDateTime().getTime() - delivered.startOffsetMs
              val cue: MetadataCue = ProgramDateTimeMetadataCue(
                programDateTimeEvent.getRawTag(),
                programDateTimeEvent.getStart(),
                programDateTimeEvent.getEnd(),
                programDateTimeEvent.getProgramDateTime()
              )
              // Cues starting before 1.0 are handed to the handler at once; later ones go to its
              // queue.
              if (cue.getStart() < 1.0) {
                visibleMetadataHandler.dispatch(cue)
              } else {
                visibleMetadataHandler.queuedCues.add(cue)
              }
            } else if (isDateRange) {
              val dateRangeEvent = event as DateRangeEvent
              val startDate = dateRangeEvent.getStartDate()
              // Without a start date, the start in seconds is truncated by toLong before scaling:
              // a start of 12.7 gives 12 and then 12000 ms.
              positionMs = if (startDate != null) startDate.getTime() - delivered.startOffsetMs
              else dateRangeEvent.getStart().toLong() * 1000L
              val cue: MetadataCue = DateRangeMetadataCue(
                dateRangeEvent.getRawTag(),
                dateRangeEvent.getStart(),
                dateRangeEvent.getEnd(),
                dateRangeEvent.getAttributes(),
                dateRangeEvent.getId(),
                dateRangeEvent.getStartDate(),
                dateRangeEvent.getDuration()
              )
              if (cue.getStart() < 1.0) {
                visibleMetadataHandler.dispatch(cue)
              } else {
                visibleMetadataHandler.queuedCues.add(cue)
              }
            } else {
              // Other metadata types create no cue object; they only get a player message at their
              // start time.
              positionMs = event.getStart().toLong() * 1000L
            }
            val pendingMessages = delivered.pendingMessages
            // The message targets the metadata state itself, which receives the event as payload
            // when playback reaches positionMs.
            val message = player.exoPlayer.createMessage(delivered)
                .setPosition(positionMs)
                .setDeleteAfterDelivery(false)
            // With deleteAfterDelivery false the message stays registered and fires again when
            // playback passes the position again; the main looper makes delivery run on the UI
            // thread.
            pendingMessages.add(message.setLooper(Looper.getMainLooper()).setPayload(event).send())
          }
        }
      }
      16 -> {
        val service = target as JobInfoSchedulerService
        val jobParameters = argument as JobParameters
        // false means the job is finished and does not ask the scheduler to run it again.
        service.jobFinished(jobParameters, false)
      }
      17 -> {
        val bridge = target as JsPlaylistBridge
        val config = argument as WebView
        // The object is reachable from the page's JavaScript under this name only after the page
        // next loads, so this must run before loading for the first page to see it.
        config.addJavascriptInterface(bridge, "SDKPlaylistItemCallbackController")
      }
      18 -> {
        val setupDispatcher = target as SetupDispatcher
        val value = argument as String
        // The null callback means any value the script returns is discarded.
        setupDispatcher.playerCore.evaluateJavascript(value, null)
      }
      19 -> {
        val playerHost = target as PlayerHost
        val cues = argument as List<Cue>
        val subtitleView = playerHost.subtitleView
        // When the view is absent, the cues are dropped rather than held for later.
        if (subtitleView != null) {
          subtitleView.setCues(cues)
        }
      }
      20 -> {
        val controller = target as AudioQualityController
        val tracks = argument as List<*>
        // The retry count goes up before the update, so code in updateAudioTracks sees the count
        // that includes this attempt.
        controller.audioRetryCount += 1
        controller.updateAudioTracks(tracks)
      }
      21 -> {
        val plugin = target as CastPluginBridge
        val config = argument as WebView
        config.addJavascriptInterface(plugin, "NativeCastPlugin")
      }
      22 -> {
        val plugin = target as CastPlugin
        val config = argument as WebView
        config.addJavascriptInterface(plugin, "NativeCastProvider")
      }
      23 -> {
        val bridge = target as LicenseBridge
        val config = argument as WebView
        config.addJavascriptInterface(bridge, "InitializationHandler")
      }
      24 -> {
        val bridge = target as CueBridge
        val config = argument as WebView
        config.addJavascriptInterface(bridge, "WebResultHandler")
      }
      25 -> {
        val cueBridge = target as CueBridge
        val regionsJson = argument as String?
        val listeners = (cueBridge.listeners as HashSet<com.longtailvideo.jwplayer.f.a.c.b>).iterator()
        while (listeners.hasNext()) {
          val listener = listeners.next()
          var cueMarkerArray: ArrayList<CueMarker?>? = null
          // The JSON is parsed anew for each listener; a null string or one that fails to parse
          // gives that listener null instead of a list.
          if (regionsJson != null) {
            var jsonArray: JSONArray? = null
            try {
              jsonArray = JSONArray(regionsJson)
            } catch (e: JSONException) {
              e.printStackTrace()
            }
            if (jsonArray != null) {
              cueMarkerArray = ArrayList()
              // An element that is not an object makes getJSONObject throw; it is skipped, so the
              // list can be shorter than the array.
              for (i in 0 until jsonArray.length()) {
                try {
                  val jsonObject = jsonArray.getJSONObject(i)
                  val marker: CueMarker?
                  if (jsonObject == null) {
                    marker = null
                  } else {
                    // A missing begin becomes the empty string, while end stays null unless the
                    // key exists; for example, {"begin":"5"} gives CueMarker("5", null, null,
                    // null).
                    val begin = jsonObject.optString("begin")
                    var end: String? = null
                    if (jsonObject.has("end")) {
                      end = jsonObject.optString("end")
                    }
                    // With null as fallback, text and cueType are null when their keys are
                    // missing.
                    val text = jsonObject.optString("text", null)
                    val cueType = jsonObject.optString("cueType", null)
                    marker = CueMarker(begin, end, text, cueType)
                  }
                  cueMarkerArray.add(marker)
                } catch (e: JSONException) {
                  e.printStackTrace()
                }
              }
            }
          }
          // The listener is called even when parsing gave nothing, receiving null in that case.
          listener.f(cueMarkerArray)
        }
      }
      26 -> {
        val policyName = target as String?
        val violation = argument as androidx.fragment.app.strictmode.Violation
        val `package` = FragmentStrictMode
        // The violation is logged under the policy name first, so the reason is in the log before
        // the throw ends the thread.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $policyName", violation)
        // Throwing the violation carries out the death penalty by ending the thread.
        throw violation
      }
      27 -> {
        val trace = target as AppStartTrace
        val eventBuilder = argument as TraceMetric.Builder
        // build() makes the event from the builder before it is passed on with the
        // FOREGROUND_BACKGROUND state.
        TransportManager.getInstance().log(eventBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
      }
      28 -> {
        val bridge = target as WebEventBridge
        val config = argument as WebView
        config.addJavascriptInterface(bridge, bridge.scriptName)
      }
      else -> {
        val tracker = target as OmidAdTracker
        val event = argument as AdCompleteEvent
        // The event is handed to the tracker without any check of its contents.
        tracker.onAdComplete(event)
      }
    }
  }
}

/** The merged dispatcher under the name the player files post it by. */
class b0_2(tag: Int, target: Any?, argument: Any?) : Runnable by DispatchRunnable(tag, target, argument)
