/*
 * Holds a size fixed at construction plus mutable padding, position, level, count and margin
 * values; the only constructor sets every one, so the field defaults never survive construction.
 */
package lace.undo.undo.vigorously;

public class LayoutConfig {
    public final int size;
    public int paddingLeft = 0;
    public int position = 2;
    public int level = 1;
    public int marginTop = 3;
    public int count = 1;
    public int marginBottom = 2;

    public LayoutConfig(int size, int padLeft, int posVal, int level, int count, int margTop, int margBottom) {
        this.size = size;
        paddingLeft = padLeft;
        position = posVal;
        this.level = level;
        this.count = count;
        marginTop = margTop;
        marginBottom = margBottom;
    }
}
