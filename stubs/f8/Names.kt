// Stand-in for Firestore (not served): the generated names of its public classes that the tree calls
// (package f8).
package f8

typealias d_2 = com.google.firebase.firestore.FieldPath
typealias f_2 = com.google.firebase.firestore.Filter
typealias j_2 = com.google.firebase.firestore.FirebaseFirestoreSettings.Builder
typealias n_2 = com.google.firebase.firestore.Query
