// Stand-in for Firestore (not served): the error a listener or task receives.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
