// Stand-in for the shrinker's helper for enums kept as numbers (ordinal + 1) in the unserved Firebase
// libraries (Firestore, App Check): equality and the ordinal.
package helpers

object NetworkHelper {
    @JvmStatic
    fun matches(value: Int, other: Int) = value == other

    @JvmStatic
    fun ordinal(value: Int) = value - 1
}
