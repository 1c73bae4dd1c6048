/*
 * A single Runnable that carries many small callbacks and picks one by an integer mode. run()
 * casts the argument and target fields to the types that mode expects and performs one action,
 * such as detaching a text watcher, unregistering a callback, reloading stored ad settings,
 * merging a cast device status update, or draining a task queue. The constructors fix the mode and
 * decide which object lands in argument and which in target; the two three-argument constructors
 * take them in different orders, so passing them the wrong way round makes run() fail on a cast.
 * Modes 14 and 28 are worker loops: mode 14 drains a queue under a shared lock and publishes its
 * state for toString, while mode 28 runs tasks from a bounded dispatcher and checks whether to
 * yield after 16 in a row. Any mode without its own case, including 29 set by the token
 * constructor, falls to the default branch, which refreshes a Firebase Auth token.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.ConstraintListener;
import workconstraints.ConstraintTrackingWorker;

import adclient.AdClientFlags;
import adclient.OverlayHost;

import adinternal.AdRuntime;

import adoverlay.OverlayBackgroundTask;
import adoverlay.OverlayManager;

import adrequest.AdRequestBuilder;
import adrequest.AdRequestSpec;

import adsettings.AdSettingsStore;

import adsignals.ClickTaggingInterface;
import adsignals.PreloadCallback;
import adsignals.WebViewSignalCollector;

import castclient.ApplicationStatusMessage;
import castclient.CastHelpers;
import castclient.CastLog;
import castclient.DeviceStatusMessage;
import castclient.TrendingAdapter;

import com.google.android.gms.cast.ApplicationMetadata;
import castmodel.DeviceSettings;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.dynamic.IObjectWrapper;
import adinternal.zzapx;
import adinternal.zzbar;
import adinternal.zzbyd;
import adinternal.zzbza;
import adinternal.zzdlf;
import adinternal.zzdpd;
import adinternal.zzdpn;
import adinternal.zzfuj;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Transformation;

import common.AdEventLog;
import common.FirebaseAppResolver;

import connectivity.NetworkStateMonitor;

import coroutinecore.CoroutineDispatcherBase;
import coroutinecore.DispatchFailedException;

import dispatching.BoundedDispatcher;
import dispatching.DispatchSupport;

import preload.PreloadedAd;

import strings.StringHelper;

import tokens.RefreshFailureListener;
import tokens.TokenRefresher;

import worklog.WorkLogger;

import workscheduling.DelayedScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction and read by both run() and toString(); callers must supply argument
     * and target objects of exactly the types the chosen branch casts to, or run() throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Not final because modes 14 and 28 overwrite it while running: mode 14 keeps the task now
     * executing here so toString can report it, and mode 28 keeps the next task to run.
     */
    public Object argument;
    public final Object target;

    @Override
    public String toString() {
        // Only mode 14 has its own description; every other mode uses Object.toString.
        switch (mode) {
            case 14:
                Runnable runnable = (Runnable) this.argument;
                // A non-null argument means drainQueue is inside a task right now, so that task is
                // reported instead of the state code.
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int i = ((com.google.firebase.concurrent.m_2) this.target).c;

                String str = "null";
                // State codes 1 to 4 print as IDLE, QUEUING, QUEUED and RUNNING; any other value,
                // such as 0, prints "null". For example, a code of 3 gives
                // "SequentialExecutorWorker{state=QUEUED}".
                switch (i) {
                    case 1:
                        str = "IDLE";
                        break;

                    case 2:
                        str = "QUEUING";
                        break;

                    case 3:
                        str = "QUEUED";
                        break;

                    case 4:
                        str = "RUNNING";
                }

                return sb.append(str).append("}").toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((EditText) argument).removeTextChangedListener(((com.google.android.material.textfield.b_2) target).a.d);
                return;
            // Copies the popup's current showing state onto the object held by the listener's
            // target, both through g and by storing it in i, so both stay in step with the real
            // popup.
            case 1: {
                boolean popupShowing = ((AutoCompleteTextView) argument).isPopupShowing();
                DropdownPopupListener listener = (DropdownPopupListener) target;
                ((com.google.android.material.textfield.f_2) listener.target).g(popupShowing);
                ((com.google.android.material.textfield.f_2) listener.target).i = popupShowing;
                return;
            }
            case 2:
                ((AutoCompleteTextView) argument).removeTextChangedListener(((com.google.android.material.textfield.e_2) target).a.d);
                return;
            case 3:
                ((EditText) argument).removeTextChangedListener(((com.google.android.material.textfield.h_2) target).a.d);
                return;
            case 4:
                ((androidx.core.app.b_2) argument).a = target;
                return;
            case 5:
                ((Application) argument).unregisterActivityLifecycleCallbacks((androidx.core.app.b_2) target);
                return;
            // Stops the activity given by token on the activity thread through reflection,
            // preferring the method in d, which takes an extra reason string, and using the one in
            // e only when d is null.
            case 6: {
                Object token = target;
                Object activityThread = argument;
                try {
                    Method stopMethod = androidx.core.app.c_2.d;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.c_2.e.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // only a failure to stop the activity is propagated
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    // Errors and checked reflection failures are logged and swallowed here, so the
                    // caller carries on after a failed stop.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            // The typeface reaches the holder's callback only when one is set; with a null
            // callback it is dropped.
            case 7: {
                androidx.core.graphics.h_2 holder = (androidx.core.graphics.h_2) argument;
                Typeface typeface = (Typeface) target;
                androidx.core.content.res.c_2.a_2 callback = holder.a;
                if (callback != null) {
                    callback.c(typeface);
                }
                return;
            }
            case 8:
                ((androidx.core.provider.f_2) argument).accept(target);
                return;
            // The size is read once before the loop, so the loop visits by index exactly the
            // elements present at that moment, handing each listener the same value from the
            // tracker's e.
            case 9: {
                ArrayList listeners = (ArrayList) argument;
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((ConstraintListener) listener).onConstraintChanged(((androidx.work.impl.constraints.trackers.d_2) target).e);
                }
                return;
            }
            // The finally block makes executor.a() run even when the task throws; the exception
            // still propagates after a() returns.
            case 10: {
                androidx.work.impl.utils.i_2 executor = (androidx.work.impl.utils.i_2) argument;
                try {
                    ((Runnable) target).run();
                } finally {
                    executor.a();
                }
                return;
            }
            // schedule takes an array, so the single work spec is wrapped in a one-element array;
            // its id from field a is logged first.
            case 11: {
                WorkLogger logger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                androidx.work.impl.model.j_2[] workSpecs = new androidx.work.impl.model.j_2[1];
                androidx.work.impl.model.j_2 workSpec = (androidx.work.impl.model.j_2) argument;
                String workId = workSpec.a;
                workSpecs[0] = workSpec;
                logger.debug(tag, StringHelper.concat("Scheduling work ", workId));
                ((DelayedScheduler) target).scheduler.schedule(workSpecs);
                return;
            }
            // The wrapper is unwrapped into a View and attached to the host's container; addView
            // throws IllegalStateException if that view already has a parent.
            case 12: {
                OverlayHost host = (OverlayHost) argument;
                IObjectWrapper wrapper = (IObjectWrapper) target;
                host.container.addView((View) com.google.android.gms.dynamic.a_2.o1(wrapper));
                return;
            }
            // put may block until the queue has room; if the wait is interrupted the request is
            // not queued, and the interrupt flag is restored so code further up the stack can
            // still see it.
            case 13:
                try {
                    ((com.android.volley.b_2) target).b.put((com.android.volley.l_2) argument);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            // RuntimeExceptions from tasks are caught inside drainQueue, so only Errors reach this
            // handler. Resetting the state to 1 under the queue lock matters: left at 4, any later
            // drainQueue call would see a running worker and exit at once without running queued
            // tasks.
            case 14:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((com.google.firebase.concurrent.m_2) this.target).b) {
                        ((com.google.firebase.concurrent.m_2) this.target).c = 1;
                    }
                    throw error;
                }
            case 15:
                com.google.firebase.crashlytics.internal.common.t_2.a((com.google.firebase.crashlytics.internal.common.t_2) this.target, (androidx.work.impl.model.k_2) argument);
                return;
            // Holding the lock in g keeps the check of h and the completion of i atomic for other
            // code that locks g; when h is set, i gets a retry result, otherwise i takes on the
            // future passed as argument.
            case 16:
                synchronized (((ConstraintTrackingWorker) target).g) {
                    if (((ConstraintTrackingWorker) target).h) {
                        ((ConstraintTrackingWorker) target).i.i(ListenableWorker.Result.retry());
                    } else {
                        ((ConstraintTrackingWorker) target).i.k((ListenableFuture) argument);
                    }
                }
                return;
            case 17: {
                OverlayBackgroundTask backgroundTask = (OverlayBackgroundTask) argument;
                BitmapDrawable bitmapDrawable = (BitmapDrawable) target;
                ((OverlayManager) backgroundTask.overlay).activity.getWindow().setBackgroundDrawable(bitmapDrawable);
                return;
            }
            // Opens the preference file in private mode (0) and, under the store's lock, installs
            // it together with a fresh editor, then reloads every setting. Each getter uses the
            // field's current value as its default, so a missing key leaves the field unchanged:
            // if use_https was never written, useHttps keeps its old value.
            case 18: {
                AdSettingsStore settingsStore = (AdSettingsStore) argument;
                Context context = (Context) target;
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                synchronized (settingsStore.lock) {
                    settingsStore.preferences = sharedPreferences;
                    settingsStore.editor = edit;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    // A key stored under a different type than the one requested makes the getter
                    // throw ClassCastException, and nothing in this branch catches it.
                    settingsStore.useHttps = settingsStore.preferences.getBoolean("use_https", settingsStore.useHttps);
                    settingsStore.contentUrlOptedOut = settingsStore.preferences.getBoolean("content_url_opted_out", settingsStore.contentUrlOptedOut);
                    settingsStore.contentUrlHashes = settingsStore.preferences.getString("content_url_hashes", settingsStore.contentUrlHashes);
                    settingsStore.gadIdless = settingsStore.preferences.getBoolean("gad_idless", settingsStore.gadIdless);
                    settingsStore.contentVerticalOptedOut = settingsStore.preferences.getBoolean("content_vertical_opted_out", settingsStore.contentVerticalOptedOut);
                    settingsStore.contentVerticalHashes = settingsStore.preferences.getString("content_vertical_hashes", settingsStore.contentVerticalHashes);
                    settingsStore.versionCode = settingsStore.preferences.getInt("version_code", settingsStore.versionCode);
                    // appSettings is rebuilt from the stored string and last-update time, falling
                    // back to what the current appSettings returns from zzc() and zza().
                    settingsStore.appSettings = new zzbyd(settingsStore.preferences.getString("app_settings_json", settingsStore.appSettings.zzc()), settingsStore.preferences.getLong("app_settings_last_update_ms", settingsStore.appSettings.zza()));
                    settingsStore.appLastBackgroundTimeMs = settingsStore.preferences.getLong("app_last_background_time_ms", settingsStore.appLastBackgroundTimeMs);
                    settingsStore.requestInSessionCount = settingsStore.preferences.getInt("request_in_session_count", settingsStore.requestInSessionCount);
                    settingsStore.firstAdRequestTimeMs = settingsStore.preferences.getLong("first_ad_req_time_ms", settingsStore.firstAdRequestTimeMs);
                    // The platform contract forbids changing a set returned by getStringSet, so
                    // neverPoolSlots has to be treated as read-only.
                    settingsStore.neverPoolSlots = settingsStore.preferences.getStringSet("never_pool_slots", settingsStore.neverPoolSlots);
                    settingsStore.displayCutout = settingsStore.preferences.getString("display_cutout", settingsStore.displayCutout);
                    settingsStore.appMeasurementNpa = settingsStore.preferences.getInt("app_measurement_npa", settingsStore.appMeasurementNpa);
                    settingsStore.sdAppMeasureNpa = settingsStore.preferences.getInt("sd_app_measure_npa", settingsStore.sdAppMeasureNpa);
                    settingsStore.sdAppMeasureNpaTimestamp = settingsStore.preferences.getLong("sd_app_measure_npa_ts", settingsStore.sdAppMeasureNpaTimestamp);
                    settingsStore.inspectorInfo = settingsStore.preferences.getString("inspector_info", settingsStore.inspectorInfo);
                    settingsStore.linkedDevice = settingsStore.preferences.getBoolean("linked_device", settingsStore.linkedDevice);
                    settingsStore.linkedAdUnit = settingsStore.preferences.getString("linked_ad_unit", settingsStore.linkedAdUnit);
                    settingsStore.gdprApplies = settingsStore.preferences.getString("IABTCF_gdprApplies", settingsStore.gdprApplies);
                    settingsStore.purposeConsents = settingsStore.preferences.getString("IABTCF_PurposeConsents", settingsStore.purposeConsents);
                    settingsStore.tcString = settingsStore.preferences.getString("IABTCF_TCString", settingsStore.tcString);
                    settingsStore.hasConsentForCookies = settingsStore.preferences.getInt("gad_has_consent_for_cookies", settingsStore.hasConsentForCookies);
                    // Unlike the other keys, this one defaults to "{}" rather than to the current
                    // value, so a missing key resets nativeAdvancedSettings to an empty object.
                    // Malformed JSON keeps the previous object and is only logged.
                    try {
                        settingsStore.nativeAdvancedSettings = new JSONObject(settingsStore.preferences.getString("native_advanced_settings", "{}"));
                    }
                    catch(JSONException e) {
                        zzbza.zzk("Could not convert native advanced settings to json object", e);
                    }
                    // Runs while the lock is still held and after every field has been reloaded,
                    // so it sees one complete, consistent set of values.
                    settingsStore.onSettingsLoaded();
                    return;
                }
            }
            // Merges a cast device status message into the adapter's cached state and notifies the
            // listener about volume, active input and standby changes. On the first update those
            // three callbacks fire even when nothing differs.
            case 19: {
                TrendingAdapter castManager = (TrendingAdapter) argument;
                DeviceStatusMessage statusMessage = (DeviceStatusMessage) target;
                CastLog logger = TrendingAdapter.LOG;
                ApplicationMetadata metadata = statusMessage.applicationMetadata;
                DeviceSettings settings = statusMessage.deviceSettings;
                Cast.Listener listener = castManager.listener;
                if (!CastHelpers.areEqual(metadata, castManager.metadata)) {
                    castManager.metadata = metadata;
                    listener.onApplicationMetadataChanged(metadata);
                }

                double volume = statusMessage.volume;
                boolean modified;
                // A NaN volume counts as absent and leaves the cache alone; small floating-point
                // noise is ignored. With a cached 0.5, a new 0.50000005 differs by 5e-8 and is not
                // a change, but 0.6 is stored and marks a change.
                if (!Double.isNaN(volume) && Math.abs(volume - castManager.volume) > 1e-7d) {
                    castManager.volume = volume;
                    modified = true;
                } else {
                    modified = false;
                }

                // A mute change sets the same flag, so onVolumeChanged also fires when only the
                // mute state changed.
                boolean muted = statusMessage.muted;
                if (muted != castManager.muted) {
                    castManager.muted = muted;
                    modified = true;
                }

                Double.isNaN(statusMessage.stepInterval);
                logger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", modified, castManager.firstDeviceStatusUpdate);
                if (listener != null && (modified || castManager.firstDeviceStatusUpdate)) {
                    listener.onVolumeChanged();
                }

                // Same pattern as volume, but the listener receives the newly stored value.
                int activeInputState = statusMessage.activeInputState;
                boolean hasChanged;
                if (activeInputState != castManager.activeInputState) {
                    castManager.activeInputState = activeInputState;
                    hasChanged = true;
                } else {
                    hasChanged = false;
                }

                logger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", hasChanged, castManager.firstDeviceStatusUpdate);
                if (listener != null && (hasChanged || castManager.firstDeviceStatusUpdate)) {
                    listener.onActiveInputStateChanged(castManager.activeInputState);
                }

                int standbyState = statusMessage.standbyState;
                boolean standbyChanged;
                if (standbyState != castManager.standbyState) {
                    castManager.standbyState = standbyState;
                    standbyChanged = true;
                } else {
                    standbyChanged = false;
                }

                logger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, castManager.firstDeviceStatusUpdate);
                if (listener != null && (standbyChanged || castManager.firstDeviceStatusUpdate)) {
                    listener.onStandbyStateChanged(castManager.standbyState);
                }

                // Device settings are cached without any listener callback.
                if (!CastHelpers.areEqual(castManager.deviceSettings, settings)) {
                    castManager.deviceSettings = settings;
                }

                // Cleared only after all three checks, so the first message fires each of them
                // exactly once.
                castManager.firstDeviceStatusUpdate = false;
                return;
            }
            // Same change-or-first-update pattern as mode 19, applied to the application status
            // string.
            case 20: {
                TrendingAdapter castManager2 = (TrendingAdapter) argument;
                String str2 = ((ApplicationStatusMessage) target).status;

                boolean changed = false;
                if (!CastHelpers.areEqual(str2, castManager2.applicationStatus)) {
                    castManager2.applicationStatus = str2;
                    changed = true;
                }

                TrendingAdapter.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", changed, castManager2.firstApplicationStatusUpdate);
                Cast.Listener listener2 = castManager2.listener;
                if (listener2 != null && (changed || castManager2.firstApplicationStatusUpdate)) {
                    listener2.onApplicationStatusChanged();
                }
                castManager2.firstApplicationStatusUpdate = false;
                return;
            }
            // Rethrows the failure wrapped with the transformation's key in the message;
            // String.valueOf turns a null key into "null".
            case 21: {
                final Transformation transform = (Transformation) argument;
                final String string = String.valueOf(transform.key());
                RuntimeException ex = (RuntimeException) target;
                throw new RuntimeException("Transformation " + string + " crashed with exception.", ex);
            }
            case 22:
                ((NetworkStateMonitor) target).connectivityManager.unregisterNetworkCallback((androidx.work.impl.constraints.trackers.e_2) argument);
                return;
            // unregisterReceiver throws IllegalArgumentException if this receiver is not currently
            // registered.
            case 23:
                ((NetworkStateMonitor) target).context.unregisterReceiver((com.google.firebase.firestore.remote.h_2) argument);
                return;
            case 24:
                ((View) argument).setLayoutParams((ViewGroup.LayoutParams) target);
                return;
            // Appends click signals to the URL before pinging it; if that fails, the error is
            // logged and reported under "TaggingLibraryJsInterface.recordClick", and the URL as
            // first parsed is pinged anyway.
            case 25: {
                ClickTaggingInterface adClickAdapter = (ClickTaggingInterface) argument;
                String str3 = (String) target;
                Uri parse = Uri.parse(str3);
                try {
                    parse = adClickAdapter.clickSignals.zza(parse, adClickAdapter.context, adClickAdapter.view, null);
                } catch (zzapx e4) {
                    zzbza.zzf("Failed to append the click signal to URL: ", e4);
                    AdRuntime.instance.errorReporter.zzu(e4, "TaggingLibraryJsInterface.recordClick");
                }
                adClickAdapter.urlPinger.zzc(parse.toString(), null);
                return;
            }
            // Only slot 0 of the one-element holder is read; when it is still null, nothing is
            // sent to the sink.
            case 26: {
                WebViewSignalCollector gmsgWebViewClient = (WebViewSignalCollector) argument;
                zzdlf[] signalArray = (zzdlf[]) target;
                zzdlf signal = signalArray[0];
                if (signal != null) {
                    gmsgWebViewClient.signalSink.zzb(zzfuj.zzh(signal));
                    return;
                }
                return;
            }
            // Checks whether the WebView accepts third-party cookies, treating a missing
            // CookieManager as 0. It logs the result as a "reg_wv" event when flag zziK is on, and
            // when cookies are accepted it starts a preload with request agent "paw" for the
            // string read from flag zziM.
            case 27: {
                WebViewSignalCollector gmsgWebViewClient2 = (WebViewSignalCollector) argument;
                WebView webView = (WebView) target;
                int thirdPartyCookies = 0;
                CookieManager cookieManager = AdRuntime.instance.webViewHelper.getCookieManager(gmsgWebViewClient2.context);
                if (cookieManager != null) {
                    thirdPartyCookies = cookieManager.acceptThirdPartyCookies(webView) ? 1 : 0;
                }
                AdClientFlags clientFlags = AdClientFlags.instance;
                if ((Boolean) clientFlags.flagStore.zzb(zzbar.zziK)) {
                    zzdpn eventLogger = gmsgWebViewClient2.eventLogger;
                    zzdpd requestInfo = gmsgWebViewClient2.requestInfo;
                    // Maps the 0/1 cookie value to the strings "0" and "1" for the tpc field.
                    String cookieFlag = 1 != thirdPartyCookies ? "0" : "1";
                    AdEventLog.log(eventLogger, requestInfo, "reg_wv", new Pair<>("tpc", cookieFlag));
                }
                if (thirdPartyCookies != 0) {
                    Context context3 = gmsgWebViewClient2.context;
                    String str4 = (String) clientFlags.flagStore.zzb(zzbar.zziM);
                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    requestBuilder.config.requestAgent = "paw";
                    PreloadedAd.load(context3, str4, new AdRequestSpec(requestBuilder), new PreloadCallback());
                }
                return;
            }
            // Worker loop for a bounded dispatcher. A throwing task is handed to the coroutine
            // exception handler with an empty context and the loop goes on, and the worker exits
            // once nextTask returns null.
            case 28: {
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.target;
                int fairnessCounter = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) argument).run();
                        } catch (Throwable th) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                        }
                        Runnable next = boundedDispatcher.nextTask();
                        if (next == null) {
                            return;
                        }
                        // argument is updated before any re-dispatch, so the re-dispatched run
                        // resumes with this next task rather than repeating the one just finished.
                        argument = next;
                        // after 16 tasks in a row, yield back to the underlying dispatcher if it wants to
                        if (++fairnessCounter >= 16) {
                            CoroutineDispatcherBase dispatcher = boundedDispatcher.dispatcher;
                            boolean dispatchNeeded;
                            try {
                                dispatchNeeded = dispatcher.isDispatchNeeded(boundedDispatcher);
                            } catch (Throwable th) {
                                // Wrapped with the dispatcher and this context, then caught by the
                                // outer handler like any other escape from the loop.
                                throw new DispatchFailedException(th, dispatcher, boundedDispatcher);
                            }
                            if (dispatchNeeded) {
                                DispatchSupport.safeDispatch(boundedDispatcher.dispatcher, boundedDispatcher, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Anything that escapes the loop, such as an exception handler or dispatch
                    // failure, decrements the running-worker count under workerLock so the count
                    // matches the workers actually alive, then the throwable is rethrown
                    // unchanged.
                    synchronized (boundedDispatcher.workerLock) {
                        BoundedDispatcher.runningWorkers.decrementAndGet(boundedDispatcher);
                    }
                    throw rethrowUnchecked(th);
                }
            }
            // Resolves FirebaseAuth for the app named by argument. Only when a user is signed in
            // does it force a token refresh and attach a failure listener that holds this
            // runnable; success is not handled here.
            default: {
                FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseAppResolver.byName((String) argument));
                if (instance.getCurrentUser() != null) {
                    Task task = instance.getAccessToken(true);
                    TokenRefresher.log.info("Token refreshing started");
                    task.addOnFailureListener(new RefreshFailureListener(this));
                }
                return;
            }
        }
    }

    /**
     * Takes mode first, then target, then argument.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Takes argument first, then mode, then target.
     */
    public DispatchRunnable(Object obj, int i, Object obj2, boolean z) {
        this.mode = i;
        this.argument = obj;
        this.target = obj2;
    }

    public DispatchRunnable(TokenRefresher tokenRefresher, String appName) {
        // Mode 29 has no case of its own in run(), so it reaches the token-refresh default branch.
        this.mode = 29;
        this.target = tokenRefresher;
        com.google.android.gms.common.internal.n_2.e(appName);
        this.argument = appName;
    }

    /**
     * argument starts null, so toString reports the executor's state until a task is taken.
     */
    public DispatchRunnable(com.google.firebase.concurrent.m_2 m_2Var) {
        this.mode = 14;
        this.target = m_2Var;
    }

    /**
     * On the first pass, under the lock, a state of 4 means another worker already owns the queue,
     * so this one leaves; otherwise it bumps d and claims state 4. Each task is polled under the
     * lock but run outside it, so other threads can enqueue in the meantime. When the queue is
     * empty, the state goes back to 1 inside the same lock. With two queued tasks A and B, A runs,
     * then B, then the third poll returns null and the state becomes 1.
     */
    public void drainQueue() {
        boolean hasSetRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                com.google.firebase.concurrent.m_2 executor = (com.google.firebase.concurrent.m_2) this.target;
                synchronized (executor.b) {
                    if (!hasSetRunning) {
                        if (executor.c == 4) {
                            break;
                        }
                        executor.d += 1L;
                        executor.c = 4;
                        hasSetRunning = true;
                    }
                    this.argument = (Runnable) executor.b.poll();
                    if (this.argument == null) {
                        executor.c = 1;
                        break;
                    }
                }
                // Clears any pending interrupt before each task so it does not leak into the next
                // task, while remembering it so the finally block can restore it.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged at SEVERE and the loop keeps draining; Errors
                    // are not caught here and reach run().
                    com.google.firebase.concurrent.m_2.f.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.argument, e);
                } finally {
                    // Clearing argument makes toString fall back to the state code and stops the
                    // finished task from being held.
                    this.argument = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // checked exceptions included; the RuntimeException return type exists only so callers can
        // write throw rethrowUnchecked(th).
        throw (T) thrown;
    }
}
