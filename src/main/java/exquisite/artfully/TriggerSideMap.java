/*
 * Maps each TriggerSide constant's ordinal to a fixed index from 1 to 6 that SwipeTriggerView
 * switches on, so the switches depend on these numbers rather than on enum order. Each assignment
 * sits in its own try, so a constant missing at run time raises NoSuchFieldError for that entry
 * alone and leaves its slot null.
 */
package exquisite.artfully;

import exquisite.artfully.c.TriggerSide;

public class TriggerSideMap {

    /**
     * Sized for six ordinals; a TriggerSide constant with ordinal 6 or more would throw
     * ArrayIndexOutOfBoundsException while this class initializes.
     */
    public static final Integer[] sideToIndex = new Integer[6];

    static {
        try {
            sideToIndex[TriggerSide.EnumTriggerSideLeft.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
        try {
            sideToIndex[TriggerSide.EnumTriggerSideLeftBottom.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
        try {
            sideToIndex[TriggerSide.EnumTriggerSideLeftAdd.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
        try {
            sideToIndex[TriggerSide.EnumTriggerSideRight.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
        try {
            sideToIndex[TriggerSide.EnumTriggerSideRightBottom.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
        try {
            sideToIndex[TriggerSide.EnumTriggerSideRightAdd.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) { /* Do nothing */}
    }
}
