/*
 * Exposes int arrays of ids as public static final fields; the class is abstract and has no
 * instance members, so code reads the arrays directly by name. Every non-empty array lists its ids
 * in ascending order, and several arrays share entries with others.
 */
package app.ui.attrs;

/** Compiled styleable attribute id arrays. */
public abstract class StyleableAttrs {

    /**
     * Zero-length array, like the other empty ones here; indexing into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyIdsA = {};

    /**
     * Five ids; its last two entries match pairIdsQ in the same order, and its fourth entry is
     * also the last entry of dimensionIds.
     */
    public static final int[] viewIds = {
            16843072,
            2130903366,
            2130903647,
            2130904036,
            2130904044
    };

    public static final int[] emptyIdsC = {};

    public static final int[] emptyIdsD = {};

    /**
     * Two ids, neither of which appears in any other array here.
     */
    public static final int[] pairIdsE = {
            2130903266,
            2130903269
    };

    public static final int[] tripleIdsF = {
            2130903267,
            2130903836,
            2130904034
    };

    public static final int[] pairIdsG = {
            2130903149,
            2130903150
    };

    /**
     * Holds only the first entry of pairIdsG.
     */
    public static final int[] singleIdG = {
            2130903149
    };

    public static final int[] iconIds = {
            16843017,
            16843264,
            2130903583
    };

    public static final int[] textIds = {
            16843296,
            16843916,
            2130903466,
            2130904060,
            2130904061,
            2130904062,
            2130904063
    };

    public static final int[] emptyIdsK = {};

    public static final int[] colorIds = {
            16842766,
            2130903225,
            2130904033,
            2130904066
    };

    public static final int[] emptyIdsM = {};
    public static final int[] emptyIdsN = {};
    public static final int[] emptyIdsO = {};

    public static final int[] pairIdsP = {
            2130903199,
            2130904302
    };

    public static final int[] pairIdsQ = {
            2130904036,
            2130904044
    };

    public static final int[] textAppearanceIds = {
            16843958,
            16844159,
            2130903760
    };

    /**
     * Differs from textAppearanceIds only in its first id, which is also the first entry of
     * tripleIdsUpperE.
     */
    public static final int[] textAppearanceIdsS = {
            16842804,
            16844159,
            2130903760
    };

    public static final int[] layoutIds = {
            2130903779,
            2130903781,
            2130903930,
            2130904113,
            2130904250
    };

    public static final int[] dimensionIds = {
            16843093,
            16843097,
            16843173,
            2130903804,
            2130904036
    };

    public static final int[] emptyIdsV = {};

    /**
     * Its sole id is the middle entry of tripleIdsF.
     */
    public static final int[] singleIdW = {
            2130903836
    };

    public static final int[] singleIdX = {
            2130903156
    };

    /**
     * Ten ids, consecutive except for one skipped value after the fifth, so position 5 holds
     * 2130903400 rather than 2130903399.
     */
    public static final int[] ratingIds = {
            2130903394,
            2130903395,
            2130903396,
            2130903397,
            2130903398,
            2130903400,
            2130903401,
            2130903402,
            2130903403,
            2130903404
    };

    public static final int[] emptyIdsZ = {};

    public static final int[] emptyIdsUpperA = {};

    public static final int[] emptyIdsUpperB = {};

    public static final int[] singleIdUpperC = {
            2130904208
    };

    public static final int[] emptyIdsUpperD = {};

    public static final int[] tripleIdsUpperE = {
            16842804,
            2130903488,
            2130903489
    };
}
