/*
 * Layout resource ids as fixed ints. The entries are not in value order, for example 0x7f0c003e
 * comes before 0x7f0c003d, so look each one up by name.
 */
package exquisite.artfully;

/**
 * Swipe Layout ids.
 */

public final class LayoutIds {
  public static final int fan_menu_item_layout=0x7f0c003e;
  public static final int edit_app_item_layout=0x7f0c003d;
  public static final int edit_app_dialog=0x7f0c003c;
  public static final int slide_instruct_view_layout=0x7f0c009f;
  public static final int slide_menu_view_layout=0x7f0c00a0;
  public static final int full_screen_swipe_layout=0x7f0c004c;
  public static final int guide_view_layout=0x7f0c004d;
  public static final int swipe_new_big_card=0x7f0c00a2;
  public static final int swipe_toast_layout=0x7f0c00a3;
}
