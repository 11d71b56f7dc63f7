/*
 * A new Setting starts at one hour and cfc 0, so excluding is off.
 */
package exquisite.properly.undo.exquisite;

/** App settings of the reward SDK: campaign cache time in seconds and the exclude switch (cfc 1 = on). */
public class Setting {
    public long cacheTime = 3600;
    public int cfc;
}
