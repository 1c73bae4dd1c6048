/*
 * BaseFlow that runs its CollectorBlock against the collector on each collection.
 */
package app.coroutine;

import app.core.types.Unit;

import flowcore.Collector;

import functions.CollectorBlock;

import app.coroutine2.CoroutineSingletons;

public final class SuspendAction extends BaseFlow {
    public final CollectorBlock delegate;

    public SuspendAction(CollectorBlock block) {
        this.delegate = block;
    }

    @Override
    public final Object collectTo(Collector collector, StepContinuation stepContinuation) {
        Object result = this.delegate.invoke(collector, stepContinuation);
        // A suspended block passes the suspended marker straight through; any other return value
        // is replaced by Unit.INSTANCE, so callers see plain completion.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
