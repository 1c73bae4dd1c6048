// Stand-in for Firestore (not served): a query's view, as QuerySnapshot.b; its b holds the documents
// (DocumentSet.a), which the tree reads as snapshot.b.b.a.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.QueryDocumentSnapshot

class ViewSnapshot(@JvmField val b: DocumentSet)

class DocumentSet(@JvmField val a: List<QueryDocumentSnapshot>)
