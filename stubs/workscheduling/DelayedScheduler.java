// Stand-in for WorkManager's DelayedWorkTracker (internal, not served under this name): scheduler is the scheduler it hands due work to.
package workscheduling;

import androidx.work.impl.model.j_2;

public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";

    public interface Scheduler {
        void schedule(j_2... workSpecs);
    }

    public final Scheduler scheduler;

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
