// Stand-in for Firebase's SequentialExecutor (internal, not public in the served firebase-common) under the generated name the tree uses: task queue b (also its lock), state c (1 IDLE .. 4 RUNNING), claim count d.
package com.google.firebase.concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class m_2 {
    public static final Logger f = Logger.getLogger(m_2.class.getName());
    public final ArrayDeque<Runnable> b = new ArrayDeque<>();
    public int c = 1;
    public long d;
}
