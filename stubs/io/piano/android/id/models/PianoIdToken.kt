// Stand-in for the Piano ID SDK's token model (not served): the access and refresh tokens and the expiry
// that PianoIdTokenJsonAdapter reads and writes.
package io.piano.android.id.models

class PianoIdToken(val accessToken: String, val refreshToken: String, val expiresIn: Long)
