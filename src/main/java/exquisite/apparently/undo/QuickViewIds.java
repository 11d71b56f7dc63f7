package exquisite.apparently.undo;

/**
 * Layout resource ids of the quick view.
 */

public final class QuickViewIds {
  /**
   * Layout resource id constant; its value must match the id in the generated resource table.
   */
  public static final int quick_view_load_more=0x7f0c0099;
}
