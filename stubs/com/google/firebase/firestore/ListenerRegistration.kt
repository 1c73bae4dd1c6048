// Stand-in for Firestore (not served): the handle of a snapshot listener.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
