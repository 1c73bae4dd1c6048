/*
 * Completion listener that ignores the finished task for every kind, so callers can attach one
 * without acting on the outcome.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompletionNoop<T>(private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(p0: Task<T>) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
