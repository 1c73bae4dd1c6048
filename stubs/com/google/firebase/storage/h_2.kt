// Stand-in for StorageReference under its generated name (Storage is not served here): a path, the
// reference to a child of it (a), and the stored object's bytes (bytes, as getBytes would give them).
package com.google.firebase.storage

import java.io.FileNotFoundException

class h_2(val path: String) {
    fun a(child: String): h_2 = h_2(if (path.isEmpty()) child.trim('/') else path + "/" + child.trim('/'))

    fun bytes(): ByteArray = e_2.a().objects[path] ?: throw FileNotFoundException("Object does not exist at location: $this")

    override fun toString() = "gs://abc/$path"
}
