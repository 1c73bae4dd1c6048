// Stand-in for Firebase App Check's client (App Check is not served): its token storage and cached token.
package appcheck

class AppCheckClient(@JvmField val storage: TokenStorage) {
    @JvmField var cachedToken: StoredToken? = null
}
