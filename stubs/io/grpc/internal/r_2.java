// Stand-in for a gRPC internal stream (gRPC is not served) under the generated name the tree uses: pending c, listener d.
package io.grpc.internal;

public class r_2 {
    public static class Listener {
        public Object b;
        public Runnable onReady;

        public void f() {
            if (onReady != null) {
                onReady.run();
            }
        }
    }

    public Object c;
    public Listener d;
}
