/*
 * Builds an unintercepted continuation for a two-argument block. A block that is a
 * CreatableContinuation builds its own. Otherwise the wrapper class is chosen by whether the
 * completion's context is exactly EmptyCoroutineContext.
 */
@file:JvmName("CoroutineIntrinsics")

package app.coroutines

import app.coroutines.base.ContextContinuation
import app.coroutines.base.CreatableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

// Wraps the block in a continuation that is not yet passed through an interceptor.
fun createUnintercepted(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
    block: Function2<*, *, *>
): Continuation<Any?> {
    if (block is CreatableContinuation) {
        return block.create(receiver, completion)
    }
    val context = completion.context
    // This is an identity check, so only the EmptyCoroutineContext singleton itself selects the
    // wrapper that stores no context.
    if (context === EmptyCoroutineContext) {
        return EmptyContextLambdaCoroutine(completion, receiver, block)
    }
    return ContextLambdaCoroutine(completion, context, block, receiver)
}

/**
 * A receiver that is not a ContextContinuation, or whose intercepted() returns null, is returned
 * unchanged.
 */
fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> =
    (this as? ContextContinuation)?.intercepted() ?: this
