// Stand-in for FirebaseStorage under its generated name (Storage is not served here): the default
// instance (a) and a reference to a path (c).
package com.google.firebase.storage

class e_2 private constructor() {
    fun c(path: String): h_2 = h_2(path.trim('/'))

    companion object {
        private val storage = e_2()

        @JvmStatic
        fun a(): e_2 = storage
    }
}
