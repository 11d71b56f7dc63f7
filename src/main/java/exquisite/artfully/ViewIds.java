/*
 * View resource ids as fixed ints, in the 0x7f09 range and listed in name order. Each one is right
 * only while the packaged layouts keep the same numbering.
 */
package exquisite.artfully;

/**
 * Swipe View ids.
 */

public final class ViewIds {
  public static final int ad_column_view=0x7f090033;
  public static final int ad_label=0x7f090034;
  public static final int app_name=0x7f09003d;
  public static final int big_image=0x7f09004c;
  public static final int btn_dl=0x7f090059;
  public static final int close=0x7f090076;
  public static final int container=0x7f090085;
  public static final int del_icon=0x7f090092;
  public static final int dgv_wobble_tag=0x7f090098;
  /**
   * The edit_app_ entries form one consecutive run, 0x7f09009e to 0x7f0900a4. Only the dialog
   * buttons and title share the edit_app_dialog_ prefix.
   */
  public static final int edit_app_app_name=0x7f09009e;
  public static final int edit_app_dialog_cancle=0x7f09009f;
  public static final int edit_app_dialog_ok=0x7f0900a0;
  public static final int edit_app_dialog_title=0x7f0900a1;
  public static final int edit_app_edit_icon=0x7f0900a2;
  public static final int edit_app_gridview=0x7f0900a3;
  public static final int edit_app_image_icon=0x7f0900a4;
  /**
   * favorite, recent and tools each have a curve grid view id and an image id. In value order the
   * pairs are 0x7f0900b0/b1, 0x7f0901c1/c2 and 0x7f09023e/3f.
   */
  public static final int favorite_curve_grid_view=0x7f0900b0;
  public static final int favorite_image=0x7f0900b1;
  public static final int float_ad_layout=0x7f0900b7;
  public static final int guide_circle=0x7f0900c4;
  public static final int guide_hand=0x7f0900c5;
  public static final int guide_light=0x7f0900c6;
  public static final int icon=0x7f0900cd;
  public static final int image=0x7f0900d1;
  public static final int image_icon=0x7f0900d5;
  /**
   * The instruct_ ids are neighbours, 0x7f0900d9 to 0x7f0900db. The view that holds them has its
   * own id, slide_instruct_view, further down.
   */
  public static final int instruct_close_icon=0x7f0900d9;
  public static final int instruct_close_layout=0x7f0900da;
  public static final int instruct_remove_icon=0x7f0900db;
  public static final int item_touch_helper_previous_elevation=0x7f0900e5;
  /**
   * Short names like these four appear nowhere else in the shown code, so check their uses before
   * renaming any of them.
   */
  public static final int linear=0x7f090124;
  public static final int radial=0x7f0901bf;
  public static final int recent_curve_grid_view=0x7f0901c1;
  public static final int recent_image=0x7f0901c2;
  public static final int restart=0x7f0901c5;
  public static final int reverse=0x7f0901c6;
  public static final int setting_guide_close=0x7f0901f7;
  public static final int slide_instruct_view=0x7f0901fd;
  public static final int slide_menu_view=0x7f0901fe;
  public static final int slot_items=0x7f0901ff;
  public static final int swipe_content=0x7f09021c;
  public static final int swipe_toast_message=0x7f09021d;
  public static final int title=0x7f090239;
  public static final int tools_curve_grid_view=0x7f09023e;
  public static final int tools_image=0x7f09023f;
}
