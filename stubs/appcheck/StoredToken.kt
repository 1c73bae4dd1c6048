// Stand-in for Firebase App Check's default token (App Check is not served): value, receipt time and
// lifetime, read from its stored JSON or from a raw token.
package appcheck

import org.json.JSONObject
import tokens.AccessToken

class StoredToken(val token: String, val receivedAt: Long, val expiresIn: Long) : AccessToken() {
    override fun tokenValue() = token

    companion object {
        @JvmStatic
        fun fromJson(json: String) = JSONObject(json).let {
            StoredToken(it.getString("token"), it.getLong("receivedAt"), it.getLong("expiresIn"))
        }

        @JvmStatic
        fun fromRawToken(token: String) = StoredToken(token, System.currentTimeMillis(), 0L)
    }
}
