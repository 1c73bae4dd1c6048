// Stand-in for Firestore (not served): a query's result. b.b.a holds the documents (generated names);
// c(type) is toObjects as an ArrayList.
package com.google.firebase.firestore

import com.google.firebase.firestore.core.DocumentSet
import com.google.firebase.firestore.core.ViewSnapshot

class QuerySnapshot internal constructor(list: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    @JvmField val b = ViewSnapshot(DocumentSet(list))

    val isEmpty: Boolean get() = b.b.a.isEmpty()

    val documents: List<DocumentSnapshot> get() = ArrayList(b.b.a)

    override fun iterator() = b.b.a.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = c(clazz)

    fun <T> c(clazz: Class<T>): ArrayList<T> = ArrayList(b.b.a.map { it.toObject(clazz)!! })
}
