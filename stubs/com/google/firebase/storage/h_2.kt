// Stand-in for StorageReference under its generated name (Storage is not served here): a path, and
// the reference to a child of it (a).
package com.google.firebase.storage

class h_2(val path: String) {
    fun a(child: String): h_2 = h_2(if (path.isEmpty()) child.trim('/') else path + "/" + child.trim('/'))

    override fun toString() = "gs://abc/$path"
}
