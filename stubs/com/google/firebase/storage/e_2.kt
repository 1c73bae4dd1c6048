// Stand-in for FirebaseStorage under its generated name (Storage is not served here): the default
// instance (a), a reference to a path (c), and the stored objects in memory: the page images of the
// editions in the Firestore stand-in's seed (<edition folder>/<section folder>/001.jpg .. "paginas"),
// each a small solid-grey image.
package com.google.firebase.storage

import com.google.firebase.firestore.Store
import java.util.Base64

class e_2 private constructor() {
    val objects = HashMap<String, ByteArray>()

    fun c(path: String): h_2 = h_2(path.trim('/'))

    companion object {
        private val PAGE: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAGCAAAAADBUmCpAAAADklEQVR4nGPYAAQMuAgA954QgftS/mgAAAAASUVORK5CYII="
        )

        private val storage = e_2().apply {
            for (edition in Store.collection("ediciones").values) {
                for (section in edition["secciones"] as? List<*> ?: emptyList<Any>()) {
                    section as Map<*, *>
                    val pages = (section["paginas"] as? Number)?.toInt() ?: 1
                    for (page in 1..pages) objects["${edition["folder"]}/${section["folder"]}/${String.format("0%02d", page)}.jpg"] = PAGE
                }
            }
        }

        @JvmStatic
        fun a(): e_2 = storage
    }
}
