package app.rollouts.metadata

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import java.util.concurrent.atomic.AtomicReference

/** Holds the Crashlytics native component once its deferred provider resolves. */
class NativeComponentProxy {
    @JvmField
    val nativeComponent = AtomicReference<CrashlyticsNativeComponent?>(null)
}
