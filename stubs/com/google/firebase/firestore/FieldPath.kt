// Stand-in for Firestore (not served): a field path; a(path) makes one from a dot-separated path
// (generated name).
package com.google.firebase.firestore

class FieldPath private constructor(val path: String) {
    companion object {
        @JvmStatic
        fun a(path: String) = FieldPath(path)
    }
}
