// Generated name the tree uses for a holder of the setup dispatcher's queue (not part of gRPC): b = the setups
// waiting for the player to be ready, c = the dispatcher, d = the one setup held until the licence edition is
// known.
package io.grpc.internal;

import java.util.ArrayList;

public final class p5_2 {
    public Object b = new ArrayList();
    public Object c;
    public Object d;

    public p5_2(Object c) {
        this.c = c;
    }

    public p5_2(Object b, int tag, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
