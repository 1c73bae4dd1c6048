/*
 * Adapts a single target object to several callback interfaces. Which methods may be called
 * depends on the target's type: each method casts target to the type it needs, so calling it on
 * another target throws ClassCastException. The secondary constructors pair targets with kinds:
 * CredentialOptions gives kind 5 for accept, a function gives kind 0, a TextView is wrapped in
 * TextViewHelper with kind 2, and a MediaInfo or JSON object becomes a QueueItem with kind 7 for
 * build. Only toString reads kind.
 */
package app.wrappers

import android.os.Build
import android.util.Log
import android.widget.TextView
import store.CorruptionHandler
import store.DataStore
import androidx.mediarouter.media.k0_2
import async.ResultCallback
import auth.ConfigFetchException
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.n_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.longtailvideo.jwplayer.player.d.a.a_2
import com.longtailvideo.jwplayer.player.d.c_2
import com.longtailvideo.jwplayer.player.h_2
import credentials.CredentialOptions
import emoji.TextViewHelper
import fido.FidoClient
import fido.TaskCallback
import com.bumptech.glide.manager.SupportRequestManagerFragment
import kotlinx.coroutines.flow.Flow
import media.QueueItem
import org.json.JSONException
import org.json.JSONObject
import player2.PlayerContainer
import prefs.UpdateTransform
import store.CorruptionError
import app.datastore2.DataWriter
import java.util.concurrent.CountDownLatch

// Wraps a single target object; [kind] tells which of the implemented roles it serves
class TaggedWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CorruptionHandler<Any?>,
    DataStore<Any?>,
    RequestManagerTreeNode,
    Continuation<Any?, Any?>,
    c_2,
    RemoteCall<Any?, Any?> {

    constructor(client: FidoClient?, options: CredentialOptions?) : this(options, 5)
    constructor(produceNewData: (Any?) -> Any) : this(produceNewData, 0)
    constructor(message: TextView?) : this(TextViewHelper(message), 2)
    /**
     * The new QueueItem gets start time NaN, playback duration positive infinity and preload time
     * 0.0, which all pass the checks in build.
     */
    constructor(mediaInfo: MediaInfo?) : this(
        QueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null),
        7
    ) {
        // The null check runs only after the delegated constructor has already built the QueueItem
        // with this mediaInfo.
        if (mediaInfo == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject?) : this(QueueItem(json), 7)

    /**
     * Only valid when target is a DataWriter, whose data flow is returned.
     */
    override fun getData(): Flow<Any?> {
        return (target as DataWriter<Any?>).data
    }

    /**
     * Blocks the calling thread until readyLatch counts down, then passes the video view's a()
     * result to the player's o. On API level 30 (R) and above it also passes that result to
     * k0_2.q. Without a latch or a player nothing happens, and an interruption only prints the
     * stack trace.
     */
    override fun a() {
        val playerContainer = target as PlayerContainer
        try {
            val readyLatch: CountDownLatch? = playerContainer.readyLatch
            if (readyLatch != null) {
                readyLatch.await()
                val player = playerContainer.player
                if (player != null) {
                    player.o((playerContainer.videoView as a_2).a())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        k0_2.q((playerContainer.videoView as a_2).a())
                    }
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun b() {
        val player: h_2? = (target as PlayerContainer).player
        player?.o(null)
    }

    /**
     * Checks the QueueItem target before returning it. media is required, and startTime must be
     * NaN or not negative, so -1.0 throws but NaN passes. playbackDuration may be any value except
     * NaN, so infinity passes. preloadTime must be neither NaN nor negative.
     */
    fun build(): QueueItem {
        val mediaInfo = target as QueueItem
        if (mediaInfo.media == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        if (!mediaInfo.startTime.isNaN() && mediaInfo.startTime < 0.0) {
            throw IllegalArgumentException("startTime cannot be negative or NaN.")
        }
        if (java.lang.Double.isNaN(mediaInfo.playbackDuration)) {
            throw IllegalArgumentException("playbackDuration cannot be NaN.")
        }
        if (java.lang.Double.isNaN(mediaInfo.preloadTime) || mediaInfo.preloadTime < 0.0) {
            throw IllegalArgumentException("preloadTime cannot be negative or Nan.")
        }
        return mediaInfo
    }

    /**
     * Calls the function target with the corruption error and returns whatever it returns.
     */
    override fun a(exception: CorruptionError?): Any? {
        return (target as (CorruptionError?) -> Any?).invoke(exception)
    }

    /**
     * Wraps block in an UpdateTransform and hands it, with continuation, to the DataWriter
     * target's update.
     */
    override fun b(block: Function2<Any?, Any?, Any?>?, continuation: ResultCallback?): Any? {
        return (target as DataWriter<Any?>).update(UpdateTransform(block, null, 0), continuation)
    }

    /**
     * Continues a task that yields a RecaptchaTasksClient, and on success executes target as the
     * RecaptchaAction. On failure the exception first goes to n_2.i. A ConfigFetchException is
     * logged at INFO (level 4) and turned into a successful task, while any other exception
     * becomes a failed task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val exception = task.exception
        n_2.i(exception)
        if (exception is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception!!)
    }

    /**
     * The service call receives target's CredentialOptions together with a TaskCallback built
     * around completionSource.
     */
    override fun accept(client: Any, completionSource: Any) {
        val options = target as CredentialOptions
        val task = client as zzp
        val taskCompletionSource = completionSource as TaskCompletionSource<Any?>
        val callback = TaskCallback(taskCompletionSource)
        (task.service as zzs).zzc(callback, options)
    }

    /**
     * This node never has descendant request managers; the set is always empty.
     */
    override fun getDescendants(): Set<RequestManager> {
        return emptySet()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 wraps a SupportRequestManagerFragment, so only it appends the fragment.
            3 -> super.toString() + "{fragment=" + (target as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }
}
