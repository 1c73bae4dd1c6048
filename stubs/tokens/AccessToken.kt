// Stand-in for Firebase App Check's token (App Check is not served): its value.
package tokens

abstract class AccessToken {
    abstract fun tokenValue(): String
}
