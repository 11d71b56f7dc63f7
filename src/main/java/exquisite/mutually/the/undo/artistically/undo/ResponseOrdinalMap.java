/*
 * Builds a static lookup array with one slot per Operations.Kind value and fills seven of its
 * slots with the numbers 1 through 7.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class ResponseOrdinalMap {
    /**
     * Slot 3 gets 1, 4 gets 2, 2 gets 3, 5 gets 4, 6 gets 5, 0 gets 6 and 1 gets 7. Any other slot
     * keeps 0.
     */
    public static final int[] ordinalMap = new int[Operations.Kind.allValues().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) { }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) { }
    }
}
