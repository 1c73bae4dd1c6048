// Stand-in for Firestore (not served): a document read from the in-memory store (a copy of its fields).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    fun getData(): Map<String, Any?>? = fields?.let { LinkedHashMap(it) }

    fun <T> toObject(valueType: Class<T>): T? = fields?.let { Store.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields)
