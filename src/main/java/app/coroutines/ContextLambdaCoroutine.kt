/*
 * Runs a two-argument block as a two-step coroutine bound to a given context. On the first resume
 * it starts the block, passing this object as the block's continuation. On the second resume it
 * returns the value it was resumed with. Any later resume throws.
 */
package app.coroutines

import app.coroutines.base.ContextContinuation
import app.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextLambdaCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<*, *, *>,
    private val receiver: Continuation<Any?>
) : ContextContinuation(completion, context) {

    private var label = 0

    // The first resume runs the block, the second hands its result back.
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // The label is moved before the block is invoked, so when the block later resumes
                // this continuation it reaches branch 1 instead of starting again.
                label = 1
                ResultChecks.checkResult(result)
                @Suppress("UNCHECKED_CAST")
                return (block as (Continuation<Any?>, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                ResultChecks.checkResult(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
