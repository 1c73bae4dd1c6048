/*
 * Stores a received streaming value in a shared Ref holder: kind 0 expects AmStreaming and any
 * other kind FmStreaming, and a value of the wrong type throws ClassCastException before anything
 * is stored.
 */
package app.am

import com.dortedex.abc.domain.models.AmStreaming
import com.dortedex.abc.domain.models.FmStreaming
import kotlin.jvm.internal.Ref

class StreamingCallback(
    val fragment: Ref.ObjectRef<Any?>,
    private val kind: Int
): Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                fragment.element = p1 as AmStreaming
            }
            else -> {
                fragment.element = p1 as FmStreaming
            }
        }
    }
}
