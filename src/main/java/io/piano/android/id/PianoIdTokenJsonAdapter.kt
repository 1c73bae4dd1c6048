/*
 * A Moshi adapter for PianoIdToken. It reads the access and refresh tokens under either snake_case
 * or camelCase names and derives expiresIn from the access token's JWT payload. When writing, it
 * emits all three fields in camelCase. FACTORY supplies the adapter only for the token type. The
 * Long and TokenData adapters are created lazily on first use.
 */
package io.piano.android.id

import android.util.Base64

import io.piano.android.id.models.PianoIdToken as Token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import io.piano.android.id.models.TokenData

import com.squareup.moshi.internal.Util

internal class PianoIdTokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {

    companion object {
        /**
         * Returns null for any other type, so Moshi moves on to its other factories.
         */
        @JvmField
        val FACTORY = JsonAdapter.Factory { type, _, moshi ->
            takeIf { type == Token::class.java }?.let { PianoIdTokenJsonAdapter(moshi) }
        }
    }

    /**
     * Indexes 0 and 1 set the access token and 2 and 3 the refresh token. Any other key, including
     * expiresIn, is skipped along with its value.
     */
    private val options =
            JsonReader.Options.of("access_token", "accessToken", "refresh_token", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    private val longAdapter by lazy {
        moshi.adapter(Long::class.javaPrimitiveType!!)
    }

    private val jwtAdapter by lazy {
        moshi.adapter(TokenData::class.java)
    }

    override fun fromJson(reader: JsonReader): Token {
        var accessToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. A repeated key overwrites the earlier
                // value.
                0, 1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("accessToken", "access_token", reader)
                2, 3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing access token is an error, but a missing refresh token becomes an empty string.
        accessToken?: throw Util
                .missingProperty("accessToken", "access_token", reader)

        return Token(
                expiresIn = jwtAdapter.fromJson(
                        accessToken!!.split("\\.".toRegex())[1].let {
                            Base64.decode(it, Base64.URL_SAFE).toString(Charsets.UTF_8)
                        })?.expiration ?: 0L,
                accessToken = accessToken!!,
                refreshToken = refreshToken ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: Token?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() handles them.
        value ?: throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")

        // Output always uses camelCase names and includes expiresIn, which fromJson ignores on
        // input and recomputes from the token.
        writer.beginObject().name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expiresIn")
        longAdapter.toJson(writer, value.expiresIn)
        writer.endObject()
    }
}
