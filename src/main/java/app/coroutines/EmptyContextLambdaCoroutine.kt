/*
 * The same two-step state machine as the context-carrying variant, built on
 * EmptyContextContinuation and used when the completion's context is EmptyCoroutineContext. Label
 * 0 starts the block, label 1 returns the resumed value, and anything later throws.
 */
package app.coroutines

import app.coroutines.base.EmptyContextContinuation
import app.result.ResultChecks
import kotlin.coroutines.Continuation

/**
 * The constructor order is completion, receiver, block, which differs from ContextLambdaCoroutine.
 */
class EmptyContextLambdaCoroutine(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: Function2<*, *, *>
) : EmptyContextContinuation(completion) {

    private var label = 0

    // The first resume runs the block, the second hands its result back.
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // Set before the call, so that a resume of this continuation by the block lands in
                // branch 1 rather than rerunning the block.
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
