// Stand-in for Firestore (not served): the snapshot listener; a(value, error) is its generated name.
package com.google.firebase.firestore

interface EventListener<T> {
    fun a(value: T?, error: FirebaseFirestoreException?)
}
