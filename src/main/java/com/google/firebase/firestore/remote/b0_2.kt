package com.google.firebase.firestore.remote

/** The merged dispatcher under the name the player files post it by. */
class b0_2(tag: Int, target: Any?, argument: Any?) : Runnable by DispatchRunnable(tag, target, argument)
