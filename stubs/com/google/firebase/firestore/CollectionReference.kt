// Stand-in for Firestore (not served): a collection of the in-memory store; k() = document() (generated).
package com.google.firebase.firestore

class CollectionReference internal constructor(path: String) : Query(path) {
    fun document(): DocumentReference = DocumentReference(collection, Store.newId())

    fun document(documentPath: String) = DocumentReference(collection, documentPath)

    fun k() = document()
}
