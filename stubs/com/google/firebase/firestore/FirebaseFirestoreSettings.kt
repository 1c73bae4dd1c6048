// Stand-in for Firestore (not served): the settings and their builder (generated names: Builder.c is the
// one flag the tree sets, a() builds). The in-memory store keeps them and acts on none.
package com.google.firebase.firestore

data class FirebaseFirestoreSettings(val c: Boolean) {
    class Builder {
        @JvmField var c = false

        fun a() = FirebaseFirestoreSettings(c)
    }
}
