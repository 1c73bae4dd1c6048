// Stand-in for a Firestore-internal queue under its generated name (Firestore is not served): the start
// time of the command it runs.
package com.google.firebase.firestore.util

class n_2 {
    @JvmField var g = 0L
}
