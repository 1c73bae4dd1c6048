/*
 * Resumes a suspended ChainStep.emit call: invokeSuspend stores the value the coroutine resumed
 * with in result, flags label, and calls emit again on the same owner with a null first argument
 * and itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import coroutines.Continuation2;

public final class ChainContinuation extends Continuation2 {
    public final ChainStep owner;
    public ChainStep source;
    public Object first;
    public Object result;
    public int label;

    public ChainContinuation(ChainStep handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
