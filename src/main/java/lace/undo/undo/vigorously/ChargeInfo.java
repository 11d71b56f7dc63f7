package lace.undo.undo.vigorously;

public class ChargeInfo {
    public int level;
    public int scale;
    public int status;
    /**
     * Only level is stored; scale and status keep their default of 0.
     */
    public ChargeInfo(int level, boolean isAC, int maxScale) {
        this.level = level;
    }
}
