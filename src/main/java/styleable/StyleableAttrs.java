/*
 * Holds fixed integer arrays of attribute resource IDs, one array per styleable group; the private
 * constructor blocks instances. Some IDs appear in more than one array: styleableSelectorAttrs
 * repeats entries from styleableMarginAttrs and styleableListAttrs. If an array is passed to
 * obtainStyledAttributes, the results are indexed by position, so the order of entries matters.
 */
package styleable;

/***
 * Attributes list of styleable resources IDs.
 */
public final class StyleableAttrs {

    public static final int[] styleableViewAttrs = {16843173, 16843551, 16844359, 2130968627, 2130969275};

    public static final int[] styleableMarginAttrs = {2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104};

    public static final int[] styleableListAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969095, 2130969105, 2130969106, 2130969107, 2130969952};

    public static final int[] styleableSelectorAttrs = {2130969103, 2130969104, 2130969106};

    public static final int[] styleableAnimAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] styleableStateAttrs = {16843173, 16844052};

    private StyleableAttrs() {
    }
}
