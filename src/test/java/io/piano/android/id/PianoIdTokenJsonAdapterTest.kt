/*
 * Checks PianoIdTokenJsonAdapter through a Moshi instance that registers its FACTORY. It reads
 * snake_case sign-in answers, writes camelCase, and always takes expiresIn from the access token's
 * exp claim instead of from expires_in. A missing refresh token reads as empty, a missing or null
 * access token throws JsonDataException, and a token without a payload segment throws
 * IndexOutOfBoundsException.
 */
package io.piano.android.id

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.piano.android.id.models.PianoIdToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PianoIdTokenJsonAdapterTest {

    private val adapter = Moshi.Builder().add(PianoIdTokenJsonAdapter.FACTORY).build()
            .adapter(PianoIdToken::class.java)

    // header.payload.signature; the payload carries iss, sub, exp = 1767225600 and an email claim.
    private val jwt = "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9." +
            "eyJpc3MiOiJodHRwczovL2lkLnRpbnlwYXNzLmNvbSIsInN1YiI6ImExYjJjMyIsImV4cCI6MTc2NzIyNTYwMCwiZW1haWwiOiJsZWN0b3JAZXhhbXBsZS5jb20ifQ." +
            "c2lnbmF0dXJl"

    @Test
    fun readsTheSignInAnswerAndTakesExpiryFromTheToken() {
        val token = adapter.fromJson(
                """{"access_token":"$jwt","refresh_token":"r-77","expires_in":3600,"token_type":"Bearer"}""")!!
        assertEquals(jwt, token.accessToken)
        assertEquals("r-77", token.refreshToken)
        // The expires_in of 3600 is ignored: the value read is the token's exp, 1767225600.
        assertEquals(1767225600L, token.expiresIn)
    }

    @Test
    fun writesCamelCaseAndReadsItBack() {
        val json = adapter.toJson(PianoIdToken(jwt, "r-77", 5L))
        assertEquals("""{"accessToken":"$jwt","refreshToken":"r-77","expiresIn":5}""", json)
        val back = adapter.fromJson(json)!!
        assertEquals("r-77", back.refreshToken)
        // The expiresIn of 5 written out is replaced on reading by the token's exp once more, so
        // it does not round-trip.
        assertEquals(1767225600L, back.expiresIn)
    }

    @Test
    fun absentRefreshTokenBecomesEmpty() {
        assertEquals("", adapter.fromJson("""{"accessToken":"$jwt"}""")!!.refreshToken)
    }

    @Test(expected = JsonDataException::class)
    fun missingAccessTokenFails() {
        adapter.fromJson("""{"refresh_token":"r-77"}""")
    }

    @Test(expected = JsonDataException::class)
    fun nullAccessTokenFails() {
        adapter.fromJson("""{"access_token":null}""")
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun accessTokenWithoutPayloadFails() {
        // The string has no dot, so no payload segment exists and indexing the split parts fails.
        adapter.fromJson("""{"access_token":"not-a-jwt"}""")
    }
}
