package lace.undo.undo.vigorously;

public class ChargeInfo {
    public int level;
    public int scale;
    public int status;
    /**
     * Only lv is stored; scale and status keep their default of 0.
     */
    public ChargeInfo(int lv, boolean isAC, int maxScale) {
        level = lv;
    }
}
