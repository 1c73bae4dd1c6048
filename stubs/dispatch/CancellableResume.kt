// Stand-in for kotlinx.coroutines' resumeCancellableWith (internal in the served version): resumes the intercepted continuation.
package dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object CancellableResume {
    fun <T> resume(value: T, continuation: Continuation<T>) {
        continuation.resume(value)
    }
}
