/*
 * Orders two Comparables so that null sorts before any non-null value.
 */
package util;

public class NullSafeComparator {
    /**
     * Compare two objects, handling null values.
     */
    @SuppressWarnings("unchecked")
    public static int compareNullSafe(Comparable c1, Comparable c2) {
        // Identical references, including two nulls, compare equal before compareTo is reached.
        if (c1 == c2) {
            return 0;
        } else if (c1 == null) {
            return -1;
        } else if (c2 == null) {
            return 1;
        } else {
            return c1.compareTo(c2);
        }
    }
}
