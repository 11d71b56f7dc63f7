/*
 * Six trigger placements; updateSize gives plain, Bottom and Add variants different sizes and
 * positions.
 */
package exquisite.artfully.c;

public enum TriggerSide {
    EnumTriggerSideLeft,
    EnumTriggerSideLeftBottom,
    EnumTriggerSideLeftAdd,
    EnumTriggerSideRight,
    EnumTriggerSideRightBottom,
    EnumTriggerSideRightAdd,
}
