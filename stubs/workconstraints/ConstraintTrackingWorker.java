// Stand-in for WorkManager's older ConstraintTrackingWorker state (work 2.10 keeps it private): lock g, constraints-unmet flag h, result future i.
package workconstraints;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object g = new Object();
    public volatile boolean h;
    public final ResultFuture i = new ResultFuture();

    public static class ResultFuture {
        public volatile Object value;
        public volatile ListenableFuture<?> source;

        public void i(ListenableWorker.Result result) {
            value = result;
        }

        public void k(ListenableFuture<?> future) {
            source = future;
        }
    }
}
