/*
 * Standalone helpers for durations, events, tasks, streams, reflection, coroutines, auth factors
 * and ad logging, sharing no state among themselves. A few depend on each other:
 * formatSpokenDuration parses the text that formatSeconds produces back into numbers, and
 * instantiateGlideModule sends every reflective construction failure through
 * throwInstantiationError. Most helpers only wrap or convert their receiver, while
 * updateAdDebugLogging and postAdLog first check global conditions and may do nothing.
 */
package app.util

import ads.DebugLogUpdater
import adsclient.AdsFlags
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import enums.EnumEntriesList
import auth.FactorInfo
import auth.PhoneFactorInfo
import auth.TotpFactorInfo
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.common.internal.n_2
import adinternal.zzbar
import adinternal.zzbyz
import adinternal.zzbza
import adinternal.zzbzn
import adinternal.zzbzq
import adinternal.zzdpd
import adinternal.zzdpn
import adinternal.zzeyx
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.android.gms.tasks.Task
import com.jwplayer.pub.api.media.playlists.MediaType
import com.dortedex.abc.R
import coroutines.DispatchFailure
import corruption.CorruptionHandler
import dispatch.CancellableResume
import events.ClientEvent
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Sink
import okio.Source
import preferences.PreferencesStoreDelegate
import streams.BufferedSinkImpl
import streams.BufferedSourceImpl
import streams.SinkAdapter
import streams.SocketTimeout
import streams.SourceAdapter
import streams.StreamTimeout
import tasks.ImmediateExecutor

/**
 * Fractional seconds are dropped by toLong, and the hour field appears only when it is nonzero.
 * For example, 3725.9 becomes 3725, giving hours 1, minutes 62 - 60 = 2 and secs 3725 - 120 - 3600
 * = 5, so the result is "01:02:05"; 125.0 gives "02:05".
 */
fun formatSeconds(seconds: Double): String {
    val time = seconds.toLong()
    val unit = TimeUnit.SECONDS

    val hours = unit.toHours(time)
    val minutes = unit.toMinutes(time) - 60 * hours
    val secs = time - 60 * minutes - 3600 * hours

    return if (hours == 0L) {
        String.format("%02d:%02d", minutes, secs)
    } else {
        String.format("%02d:%02d:%02d", hours, minutes, secs)
    }
}

fun formatSpokenDuration(
    seconds: Int,
    separator: String,
    context: com.airbnb.lottie.network.b_2,
): String {
    // The split yields three parts only when formatSeconds included hours, so the part count
    // decides how each index is read.
    val formatted = formatSeconds(seconds.toDouble()).split(":")

    val hasHours = formatted.size == 3

    val hours = if (hasHours) formatted[0].toInt() else null
    val minutes = if (hasHours) formatted[1].toInt() else formatted[0].toInt()
    val secs = if (hasHours) formatted[2].toInt() else formatted[1].toInt()

    val builder = StringBuilder()

    // Each nonzero part is appended as " n label ", with the singular label when n is 1. For
    // example, 3661 appends hour, minute and second segments, each singular. An input of 0 appends
    // none, leaving only a space and the separator.
    hours?.takeIf {
        it > 0
    }?.let { safeHours ->
        val label = if (safeHours == 1) {
            context.a.getString(R.string.jwplayer_hour)
        } else {
            context.a.getString(R.string.jwplayer_hours)
        }

        builder.append(String.format(" %1\$d %2\$s ", safeHours, label))
    }

    minutes.takeIf {
        it > 0
    }?.let { safeMinutes ->
        val label = if (safeMinutes == 1) {
            context.a.getString(R.string.jwplayer_minute)
        } else {
            context.a.getString(R.string.jwplayer_minutes)
        }

        builder.append(String.format(" %1\$d %2\$s ", safeMinutes, label))
    }

    secs.takeIf {
        it > 0
    }?.let { safeSecs ->
        val label = if (safeSecs == 1) {
            context.a.getString(R.string.jwplayer_second)
        } else {
            context.a.getString(R.string.jwplayer_seconds)
        }

        builder.append(String.format(" %1\$d %2\$s ", safeSecs, label))
    }

    return builder.append(
        " "
    ).append(
        separator
    ).toString()
}

/**
 * Produces one Bundle per event, in list order, carrying only the event type and timestamp under
 * fixed keys.
 */
fun ArrayList<ClientEvent>.toEventBundles(): ArrayList<Bundle> {
    return ArrayList<Bundle>().apply {
        this@toEventBundles.forEach { clientEvent ->
            val bundle = Bundle()
            bundle.putInt("event_type", clientEvent.eventType())
            bundle.putLong("event_timestamp", clientEvent.eventTimestamp())
            add(bundle)
        }
    }
}

/**
 * A Task that is already complete is resolved without suspending. A stored exception wins over the
 * cancelled flag, and cancellation is raised as CancellationException.
 */
suspend fun <T> Task<T>.awaitTask(): T = if (isComplete) {
    val e = exception

    if (e != null) {
        throw e
    } else if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
    } else {
        result
    }
} else {
    // Cancelling the waiting coroutine removes nothing from the Task; the listener still runs
    // later, but resuming the cancelled continuation has no effect.
    suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            ImmediateExecutor,
            { task ->
                val e = task.exception
                // The exception is checked before the cancelled flag, so a task that has an
                // exception always resumes with that exception.
                if (e == null) {
                    if (task.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            }
        )
    }
}

fun String?.parseMediaType(): MediaType? {
    // Both forms are compared ignoring case and map to HLS. Any other text must match an enum
    // constant's name, and null or unmatched input returns null.
    return if ("m3u8".equals(this, true) || "application/x-mpegurl".equals(this, true)) {
        MediaType.HLS
    } else {
        MediaType.values().firstOrNull { mediaType ->
            mediaType.name.equals(this, ignoreCase = true)
        }
    }
}

fun Sink.toBufferedSink(): BufferedSinkImpl {
    return BufferedSinkImpl(this)
}

fun Source.toBufferedSource(): BufferedSourceImpl {
    return BufferedSourceImpl(this)
}

fun Array<out Enum<*>>.createEnumEntries(): EnumEntriesList {
    return EnumEntriesList(this)
}

fun AssertionError.isGetsockNameError(): Boolean {
    // Both conditions must hold: an AssertionError with no cause is rejected even when its message
    // matches.
    return cause != null && message?.contains("getsockname failed") == true
}

/**
 * The receiver is a fully qualified class name that must have a no-argument constructor.
 */
@Suppress("UNCHECKED_CAST")
fun String.instantiateGlideModule(): GlideModule {
    val clazz: Class<GlideModule>
    try {
        // The cast is unchecked, so a class that is not a GlideModule still passes this step and
        // is rejected only by the instance check below.
        clazz = Class.forName(this) as Class<GlideModule>
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    val module: Any?
    try {
        val constructor = clazz.getDeclaredConstructor()
        module = constructor.newInstance()
    } catch (e: InstantiationException) {
        throwInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwInstantiationError(clazz, e)
    }

    if (module !is GlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }
    return module
}

/**
 * Every call creates a new scope on the IO dispatcher. Because it uses a SupervisorJob, one
 * failing child does not cancel the other work in that scope.
 */
fun dataStoreOf(
    name: String,
    corruptionHandler: CorruptionHandler,
): PreferencesStoreDelegate {
    return PreferencesStoreDelegate(
        name,
        corruptionHandler,
        { emptyList() },
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )
}

/**
 * One SocketTimeout instance is shared by the inner adapter, which writes to the socket's output
 * stream, and by the outer adapter that wraps it.
 */
fun Socket.socketSink(): SinkAdapter {
    val socketTimeout = SocketTimeout(this)
    val output = SinkAdapter(
        1,
        getOutputStream(),
        socketTimeout,
    )
    return SinkAdapter(
        0,
        socketTimeout,
        output,
    )
}

/**
 * Unlike the socket variants, this gets its own fresh StreamTimeout, which is tied to no socket.
 */
fun InputStream.inputSource(): SourceAdapter {
    return SourceAdapter(
        this,
        StreamTimeout(),
    )
}

/**
 * As with socketSink, the outer adapter and the inner stream adapter share one SocketTimeout.
 */
fun Socket.socketSource(): SourceAdapter {
    val socketTimeout = SocketTimeout(this)
    val input = SourceAdapter(
        getInputStream(),
        socketTimeout,
    )
    return SourceAdapter(socketTimeout, input)
}

fun <R, T> launchCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
) {
    // The coroutine is built unintercepted and then intercepted, so its first resume goes through
    // the continuation's dispatcher.
    try {
        val continuation = block.createCoroutineUnintercepted(
            receiver = receiver,
            completion = completion,
        ).intercepted()
        CancellableResume.resume(Unit, continuation)
    } catch (e: Throwable) {
        // A failed dispatch carries the original failure inside it.
        val cause = if (e is DispatchFailure) e.failure else e
        // On failure, completion is resumed with the unwrapped cause and the same cause is then
        // rethrown, so the caller sees it as well.
        completion.resumeWith(
            Result.failure(cause)
        )
        throw cause
    }
}

/**
 * Declared to return Nothing, so each catch branch in instantiateGlideModule ends there and module
 * counts as assigned afterwards.
 */
fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

/**
 * Returns this + 1 when the receiver is 0, 1 or 2, and 1 otherwise. For example, 2 gives 3, while
 * 5 and -1 both give 1.
 */
fun Int.findMatchingCode(): Int {
    return intArrayOf(1, 2, 3).find {
        it - 1 == this
    } ?: 1
}

/**
 * Null or empty input gives "unspecified", each listed key maps to its digit string, and any other
 * value is returned unchanged.
 */
fun String?.mapRequesterType(): String? {
    if (TextUtils.isEmpty(this)) {
        return "unspecified"
    }

    return when (this) {
        "requester_type_1" -> "1"
        "requester_type_2" -> "2"
        "requester_type_3" -> "3"
        "requester_type_4" -> "4"
        "requester_type_5" -> "5"
        "requester_type_6" -> "6"
        "requester_type_7" -> "7"
        "requester_type_8" -> "8"
        "requester_type_0" -> "0"
        else -> this
    }
}

/**
 * Null or empty input yields a new empty list. Entries whose toFactor is null are skipped, so the
 * result may be shorter than the input.
 */
val List<zzafq>?.mapFactorList: ArrayList<FactorInfo>
    get() {

        if (isNullOrEmpty()) {
            return ArrayList()
        }

        val factor = ArrayList<FactorInfo>()

        this.forEach {
            it.toFactor?.let { r ->
                factor.add(r)
            }
        }
        return factor
    }


/**
 * A phone factor is chosen whenever zze() is non-empty, even when zzb() is set. Note that zza() is
 * passed first to PhoneFactorInfo but third to TotpFactorInfo.
 */
val zzafq?.toFactor: FactorInfo?
    get() {
        return if (this == null) {
            null
        } else if (!TextUtils.isEmpty(zze())) {
            PhoneFactorInfo(
                zza(),
                zzd(),
                zzc(),
                zze().also { n_2.e(it) }
            )
        } else if (zzb() != null) {
            TotpFactorInfo(
                zzd(),
                zzc(),
                zza(),
                zzb().also {
                    n_2.j(
                        it,
                        "totpInfo cannot be null."
                    )
                }
            )
        } else null
    }


fun Context.updateAdDebugLogging() {
    // The update runs only when zzbyz.zzk(this) is true and zzbyz.zzm() is false.
    if (zzbyz.zzk(this) && !zzbyz.zzm()) {
        val update = DebugLogUpdater(this).zzb()
        zzbza.zzi("Updating ad debug logging enablement.")
        zzbzq.zza(update, "AdDebugLogUpdater.updateEnablement")
    }
}

fun zzdpn.postAdLog(logContext: zzdpd?, name: String, vararg values: Pair<Any?, Any?>) {
    // The log call is skipped entirely unless the zzgC flag reads true, and otherwise it runs
    // asynchronously on zzbzn.zza.
    if (!(AdsFlags.instance.flagReader.zzb(zzbar.zzgC) as Boolean)) {
        return
    }
    zzbzn.zza.execute(
        androidx.appcompat.view.menu.g_2(
            this,
            logContext,
            name,
            values,
            14,
            false,
        )
    )
}


/**
 * zzq set gives 2. Otherwise: neither request gives 1, only federated sign-in gives 3, only
 * account linking gives 4, and both give 5.
 */
fun zzeyx.resolveRequestType(): Int {
    return if (zzq) 2 else {
        val bundle = zzd
        val federatedCredentialSignInRequest = bundle.federatedCredentialSignInRequest
        val linkExternalAccountRequest = bundle.linkExternalAccountRequest
        if (federatedCredentialSignInRequest == null && linkExternalAccountRequest == null) 1
        else if (federatedCredentialSignInRequest != null && linkExternalAccountRequest != null) 5
        else if (federatedCredentialSignInRequest != null) 3
        else 4
    }
}
