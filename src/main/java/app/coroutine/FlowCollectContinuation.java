/*
 * Continuation that resumes LatchedFlow.collect: it keeps the resume value in result, sets label's
 * sign bit and calls collect again with a null collector argument and itself.
 */
package app.coroutine;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import app.coroutine2.CoroutineSingletons;

import coroutines.Continuation2;

public final class FlowCollectContinuation extends Continuation2 {
    public final LatchedFlow owner;
    public OnceLatch operator;
    public LatchedFlow source;
    public Job job;
    public FlowCollector collector;
    public Object value;
    public Object result;
    public int label;

    public FlowCollectContinuation(LatchedFlow owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        // Whatever collect returns is discarded; the caller always receives the suspended marker
        // from this method.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
