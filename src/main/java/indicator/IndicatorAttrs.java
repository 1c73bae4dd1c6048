/*
 * Holds one fixed array of nine attribute resource IDs. The private constructor blocks instances.
 */
package indicator;

/***
 * Indicator styleable resource IDs.
 */
public final class IndicatorAttrs {

    public static final int[] indicatorAttrs = {2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842};

    private IndicatorAttrs() {
    }
}
