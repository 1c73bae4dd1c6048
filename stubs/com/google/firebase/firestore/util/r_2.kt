// Stand-in for a Firestore-internal executor holder under its generated name (Firestore is not served):
// the semaphore released after each command.
package com.google.firebase.firestore.util

import java.util.concurrent.Semaphore

class r_2 {
    @JvmField val b = Semaphore(0)
}
