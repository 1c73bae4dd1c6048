package ordinals;

/**
 * Ordinals of the ad progress states that the OMID tracker keeps as ints 1 to 5 (before start,
 * started, first quartile, midpoint, third quartile): state n has ordinal n - 1.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(int state) {
        if (state < 1 || state > 5) {
            throw new IllegalArgumentException("Unknown ad progress state " + state);
        }
        return state - 1;
    }
}
