/*
 * Continuation for the k_2 operator's a method: when resumed, the incoming value is kept in item,
 * label gets its sign bit, and a is called again with a null first argument and this continuation,
 * whose return value is passed back.
 */
package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;

import coroutines.Continuation2;

public final class CollectContinuation extends Continuation2 {
    public final com.google.firebase.crashlytics.internal.metadata.k_2 owner;
    public com.google.firebase.crashlytics.internal.metadata.k_2 upstream;
    public FlowCollector collector;
    public Object item;
    public int label;

    public CollectContinuation(com.google.firebase.crashlytics.internal.metadata.k_2 operator, Continuation2 continuation) {
        super(continuation);
        this.owner = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
