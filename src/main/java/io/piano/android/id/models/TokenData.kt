/*
 * Token claims; Moshi generates a JSON adapter for this class.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenData(
    /** Issuer */
    val issuer: String,
    /** Expiration time */
    val expiration: Long
)
