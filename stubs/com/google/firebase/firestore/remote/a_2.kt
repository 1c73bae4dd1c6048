// Stand-in for a Firestore-internal command under its generated name (Firestore is not served).
package com.google.firebase.firestore.remote

interface a_2 : Runnable
