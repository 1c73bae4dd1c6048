// Stand-in for a gRPC internal task (gRPC is not served) under the generated name the tree uses: the outlier detection and the kind of work it was posted for.
package io.grpc.internal;

public class f_2 implements Runnable {
    public final b6_2.OutlierDetection target;
    public final int kind;

    public f_2(b6_2.OutlierDetection target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
