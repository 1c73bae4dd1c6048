// Stand-in for Firestore's AsyncQueue (Firestore is not served) under the generated name the tree uses: d() checks the caller runs on the queue's thread.
package com.google.firebase.firestore.util;

public class h_2 {
    public volatile Thread thread;

    public void d() {
        Thread current = Thread.currentThread();
        if (thread != null && thread != current) {
            throw new IllegalStateException("Not on the AsyncQueue thread");
        }
    }
}
