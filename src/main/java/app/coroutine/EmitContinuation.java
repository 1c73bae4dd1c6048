/*
 * Re-enters Emitter.emit after a suspension, with the resume value stored in result, the sign bit
 * set on label, and this object passed as the continuation; emit's return value is handed back
 * unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import coroutines.Continuation2;

public final class EmitContinuation extends Continuation2 {
    public final Emitter owner;
    public Emitter target;
    public Object result;
    public int label;

    public EmitContinuation(Emitter listener, Continuation continuation) {
        super(continuation);
        this.owner = listener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
