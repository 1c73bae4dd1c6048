// Stand-in for Volley's CacheDispatcher as the shrunk build named it: b is the network queue a cache miss goes to.
package com.android.volley;

import java.util.concurrent.BlockingQueue;

public class b_2 {
    public final BlockingQueue<l_2> b;

    public b_2(BlockingQueue<l_2> b) {
        this.b = b;
    }
}
