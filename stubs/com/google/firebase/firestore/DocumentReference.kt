// Stand-in for Firestore (not served): one document of the in-memory store; a(data) = set(data)
// (generated). Writes finish at once and reach the collection's snapshot listeners on the main looper.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val collection: String, val id: String) {
    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void> {
        Store.collection(collection)[id] = Store.toData(data) as MutableMap<String, Any?>
        return done()
    }

    fun a(data: Any) = set(data)

    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = Store.collection(collection)[id]
            ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $collection/$id"))
        data.forEach { (field, value) -> fields[field] = Store.toData(value) }
        return done()
    }

    fun update(field: String, value: Any?) = update(mapOf(field to value))

    private fun done(): Task<Void> {
        Store.changed(collection)
        return Tasks.forResult(null)
    }
}
