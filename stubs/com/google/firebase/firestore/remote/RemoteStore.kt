// Stand-in for Firestore's remote store (Firestore is not served), with the members the tree calls:
// its online-state tracker, whether it may use the network, and the restart of its streams (no streams here).
package com.google.firebase.firestore.remote

class RemoteStore {
    @JvmField var f = OnlineStateTracker()
    @JvmField var g = false

    fun e() {}
}
