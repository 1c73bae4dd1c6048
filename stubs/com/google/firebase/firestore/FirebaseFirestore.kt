// Stand-in for Firestore (not served): the database entry point over the in-memory Store. Besides the
// public names, the generated ones the tree calls: a(path) = collection(path), b = the settings lock,
// h = the settings, i = the client (set once the first collection is opened).
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    @JvmField val b = Any()
    @JvmField var h: FirebaseFirestoreSettings? = FirebaseFirestoreSettings(false)
    @JvmField var i: Any? = null

    fun collection(collectionPath: String): CollectionReference {
        synchronized(b) { if (i == null) i = Store }
        return CollectionReference(collectionPath)
    }

    fun a(collectionPath: String) = collection(collectionPath)

    companion object {
        private val firestore by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = firestore
    }
}
