/*
 * Resumes BaseFlow.collect after a suspension by saving the resume value in result, setting
 * label's sign bit and calling collect with a null first argument and this continuation.
 */
package app.coroutine;

import coroutines.Continuation2;

import flowcore.Collector;

public final class StepContinuation extends Continuation2 {
    public final BaseFlow delegate;
    public Collector state;
    public Object result;
    public int label;

    public StepContinuation(BaseFlow delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collect(null, this);
    }
}
