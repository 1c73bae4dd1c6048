// Stand-in for Firebase Auth (not served): anonymous sign-in only, answered at once with one local user
// per process; nothing leaves the device.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    fun getAccessToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val user = currentUser ?: return Tasks.forException(IllegalStateException("no signed-in user"))
        // The token is the user's uid here, where Firebase Auth returns a signed ID token for the
        // user.
        return Tasks.forResult(GetTokenResult(user.uid))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

class GetTokenResult(val token: String?)
