package app.arrays

object ArrayUtils {
    @JvmField
    val emptyIntArray: IntArray = IntArray(0)
    @JvmField
    val emptyLongArray: LongArray = LongArray(0)
    @JvmField
    val emptyObjectArray: Array<Any?> = arrayOfNulls<Any>(0)

    // Searches the first [size] elements; returns the index or the inverted insertion point
    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
                continue
            }
            if (midVal <= value) return mid
            high = mid - 1
        }
        return (low.inv())
    }

    // Searches the first [size] elements; returns the index or the inverted insertion point
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                low = mid + 1
                continue
            }
            if (midVal <= value) return mid
            high = mid - 1
        }
        return (low.inv())
    }
}
