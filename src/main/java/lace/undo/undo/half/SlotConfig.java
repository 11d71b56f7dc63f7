/*
 * A mutable holder whose getters return the fields as they were set.
 */
package lace.undo.undo.half;

/**
 * Size settings of an ad slot and whether an ad was loaded into it.
 */
public class SlotConfig {
    public int horizontalPadding;
    /**
     * Starts at -1 until a height is assigned.
     */
    public int height = -1;
    public boolean loaded;
    public String loadedKey;

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Records the key only; loaded is left as it was.
     */
    public void onLoaded(String key) {
        this.loadedKey = key;
    }
}
