/*
 * Plain settings holder whose defaults are one for adNum, tnum and vcn and zero for maxOffset.
 */
package exquisite.properly.undo.now.casually;

/** Settings of one reward unit: ads per request, positions, offset limit and cached campaigns needed (vcn). */
public class RewardUnitSetting {
    public int adNum = 1;
    public int tnum = 1;
    public int maxOffset;
    public int vcn = 1;
}
