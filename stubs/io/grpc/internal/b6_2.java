// Stand-in for a gRPC load-balancer internal (gRPC is not served) under the generated name the tree uses: b is the outlier detection whose sync context b() runs tasks.
package io.grpc.internal;

import java.util.concurrent.Executor;

public class b6_2 {
    public static class SyncContext {
        private final Executor executor;

        public SyncContext(Executor executor) {
            this.executor = executor;
        }

        public void b(Runnable task) {
            executor.execute(task);
        }
    }

    public static class OutlierDetection {
        public final SyncContext b;

        public OutlierDetection(SyncContext b) {
            this.b = b;
        }
    }

    public final OutlierDetection b;

    public b6_2(OutlierDetection b) {
        this.b = b;
    }
}
