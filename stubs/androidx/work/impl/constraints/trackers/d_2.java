// Stand-in for WorkManager's ConstraintTracker as the older build named it (work 2.10 keeps it internal): e is its current state.
package androidx.work.impl.constraints.trackers;

public class d_2 {
    public Object e;
}
