package launcher

import android.content.Context
import android.content.pm.PackageManager
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.SessionTransferCallback
import com.google.android.gms.cast.framework.zzay
import com.google.android.gms.cast.internal.zzn
import com.google.android.gms.internal.cast.zzbf
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.util.concurrent.Executor

/*
 * Host stand-in, not the project's code: Google Play services' Cast module, which the Robolectric phone lacks.
 * Robolectric shadows of the Cast framework's entry points that the tree calls, for a phone whose Play services
 * holds the Cast module and sees no cast device. Declared in src/test/resources/robolectric.properties, so the
 * start command and every test run on this phone. GoogleApiAvailability is not answered (the README says why
 * the JW cast stays off).
 */

/** The shared CastContext: made once, no cast device (no session, no state change), listeners kept. */
@Implements(CastContext::class)
class ShadowCastContext {
    val castStateListeners = mutableListOf<CastStateListener>()
    val transferCallbacks = mutableListOf<SessionTransferCallback>()
    private val sessionManager: SessionManager =
        Shadow.newInstance(SessionManager::class.java, arrayOf(zzay::class.java, Context::class.java), arrayOf(null, null))

    private var options: CastOptions? = null

    /** The framework's constructor loads the Cast module from Play services; the stand-in phone's context keeps its options. */
    @Implementation
    protected fun __constructor__(context: Context?, options: CastOptions?, providers: List<*>?, router: zzbf?, client: zzn?) {
        this.options = options
    }

    @Implementation
    fun getCastOptions() = options

    /** The routes of the options' receiver, which the cast buttons look for. */
    @Implementation
    fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(options!!.receiverApplicationId)).build()

    @Implementation
    fun getCastState() = CastState.NO_DEVICES_AVAILABLE

    @Implementation
    fun addCastStateListener(listener: CastStateListener) { castStateListeners += listener }

    @Implementation
    fun removeCastStateListener(listener: CastStateListener) { castStateListeners -= listener }

    @Implementation
    fun addSessionTransferCallback(callback: SessionTransferCallback) { transferCallbacks += callback }

    @Implementation
    fun removeSessionTransferCallback(callback: SessionTransferCallback) { transferCallbacks -= callback }

    @Implementation
    fun getSessionManager() = sessionManager

    companion object {
        private var shared: CastContext? = null

        /** Made once, with the options of the provider that the app's manifest names, as the framework does. */
        private fun shared(context: Context): CastContext = shared ?: run {
            val app = context.applicationContext
            val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            val provider = Class.forName(metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)!!)
                .getDeclaredConstructor().newInstance() as OptionsProvider
            Shadow.newInstance(CastContext::class.java,
                arrayOf(Context::class.java, CastOptions::class.java, List::class.java, zzbf::class.java, zzn::class.java),
                arrayOf(app, provider.getCastOptions(app), null, null, null))
        }.also { shared = it }

        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context, executor: Executor): Task<CastContext> = Tasks.forResult(shared(context))

        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext = shared(context)

        /** As the framework answers: the shared context once it was made, else null. */
        @JvmStatic
        @Implementation
        fun getSharedInstance(): CastContext? = shared
    }
}

/** The shared context's session manager: it keeps its listeners and has no current session. */
@Implements(SessionManager::class)
class ShadowSessionManager {
    val listeners = mutableListOf<SessionManagerListener<*>>()

    @Implementation
    fun getCurrentSession(): Session? = null

    @Implementation
    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) { listeners += listener }

    @Implementation
    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) { listeners -= listener }
}
