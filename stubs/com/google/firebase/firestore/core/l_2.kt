// Stand-in for Firestore (not served): the filter operators under their generated name.
package com.google.firebase.firestore.core

enum class l_2 { LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL }
