// Stand-in for Firestore's online-state tracker (Firestore is not served): the online state, kept as the
// shrinker's enum number (1 unknown, 2 online, 3 offline).
package com.google.firebase.firestore.remote

class OnlineStateTracker {
    @JvmField var a = 1
}
