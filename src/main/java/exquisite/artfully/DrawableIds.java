/*
 * Drawable resource ids kept as plain int constants instead of generated R references, so each
 * value is right only while the packaged resources keep the same numbering; a stale value makes a
 * lookup load another drawable or throw Resources.NotFoundException. Every value here shares the
 * 0x7f08 upper half, the prefix Android resource ids use to group one resource type, while the
 * view, layout, string and style id classes use 0x7f09, 0x7f0c, 0x7f0d and 0x7f0e.
 */
package exquisite.artfully;

/**
 * Swipe drawable ids.
 */

public final class DrawableIds {
  /**
   * Values rise with the alphabetical order of the names but skip ranges, as from 0x7f080062 to
   * 0x7f08008c below, so no id can be derived from its neighbour and a new entry needs its own
   * value.
   */
  public static final int app_lock_dialog_bg=0x7f080060;
  public static final int app_lock_dialog_btn_normal=0x7f080061;
  public static final int app_lock_dialog_btn_press=0x7f080062;
  public static final int close_dark=0x7f08008c;
  public static final int close_icon=0x7f08008d;
  public static final int edit_dialog_bright_btn_selecter=0x7f0800cb;
  public static final int edit_dialog_btn_selecter=0x7f0800cc;
  public static final int edit_dialog_btn_text_bright_color=0x7f0800cd;
  public static final int edit_dialog_btn_text_color=0x7f0800ce;
  public static final int favourate_icon=0x7f0800cf;
  public static final int guide_area_left=0x7f0800d2;
  public static final int guide_area_right=0x7f0800d3;
  public static final int guide_hand=0x7f0800d4;
  public static final int guide_light=0x7f0800d5;
  public static final int ic_ad_screenlock_big=0x7f0800e2;
  public static final int ic_ad_screenlock_fb_big=0x7f0800e3;
  public static final int icon_add=0x7f08010e;
  /**
   * Normal and pressed variants of one image are neighbouring entries, here 0x7f08010f and
   * 0x7f080110.
   */
  public static final int icon_close_normal=0x7f08010f;
  public static final int icon_close_pressd=0x7f080110;
  public static final int icon_trash_left_pressd=0x7f080113;
  public static final int icon_trash_normal=0x7f080114;
  public static final int icon_trash_right_pressd=0x7f080115;
  public static final int indicate_close_drawable=0x7f080116;
  public static final int menu_ad_label=0x7f08012d;
  public static final int recent_icon=0x7f080195;
  public static final int setting_guide_circle_drawable=0x7f0801ab;
  public static final int setting_guide_close_drawable=0x7f0801ac;
  public static final int setting_guide_close_normal=0x7f0801ad;
  public static final int setting_guide_close_pressed=0x7f0801ae;
  public static final int setting_guide_pic=0x7f0801af;
  public static final int slide_instruct_close_left_btn=0x7f0801b5;
  public static final int slide_instruct_close_right_btn=0x7f0801b6;
  public static final int swipe_ad_card_icon_bg=0x7f0801c2;
  public static final int swipe_big_ad_card_default=0x7f0801c3;
  public static final int swipe_big_ad_card_default_bg=0x7f0801c4;
  public static final int swipe_btn_normal=0x7f0801c5;
  public static final int swipe_btn_press=0x7f0801c6;
  public static final int swipe_check_checked=0x7f0801c7;
  public static final int swipe_check_not_sel=0x7f0801c8;
  public static final int swipe_check_sel=0x7f0801c9;
  public static final int swipe_close_area_left=0x7f0801ca;
  public static final int swipe_close_area_right=0x7f0801cb;
  public static final int swipe_edit_dialog_chooser=0x7f0801cc;
  public static final int swipe_new_big_ad_card_dl_btn=0x7f0801cd;
  public static final int swipe_new_big_card_bg=0x7f0801ce;
  public static final int swipe_new_big_dl_bg=0x7f0801cf;
  public static final int swipe_scroll_bar=0x7f0801d0;
  /**
   * Tile entries come mostly as off/on pairs per toggle, but bluetooth and wifi add an operate
   * state, brightness has four states (auto, high, low, mid), camera has only a press state and
   * vibrate only an on state, so code that picks a tile image by state can't expect both an off
   * and an on entry for every tile.
   */
  public static final int tile_airplane_off=0x7f0801d5;
  public static final int tile_airplane_on=0x7f0801d6;
  public static final int tile_bluetooth_off=0x7f0801d7;
  public static final int tile_bluetooth_on=0x7f0801d8;
  public static final int tile_bluetooth_operate=0x7f0801d9;
  public static final int tile_brightness_auto=0x7f0801da;
  public static final int tile_brightness_high=0x7f0801db;
  public static final int tile_brightness_low=0x7f0801dc;
  public static final int tile_brightness_mid=0x7f0801dd;
  public static final int tile_camera_press=0x7f0801de;
  public static final int tile_flaishlight_off=0x7f0801df;
  public static final int tile_flaishlight_on=0x7f0801e0;
  public static final int tile_gps_off=0x7f0801e1;
  public static final int tile_gps_on=0x7f0801e2;
  public static final int tile_mobile_off=0x7f0801e3;
  public static final int tile_mobile_on=0x7f0801e4;
  public static final int tile_ring_off=0x7f0801e5;
  public static final int tile_ring_on=0x7f0801e6;
  public static final int tile_screen_rotation_off=0x7f0801e7;
  public static final int tile_screen_rotation_on=0x7f0801e8;
  public static final int tile_vibrate_on=0x7f0801e9;
  public static final int tile_wifi_off=0x7f0801ea;
  public static final int tile_wifi_on=0x7f0801eb;
  public static final int tile_wifi_operate=0x7f0801ec;
  public static final int toast_bg=0x7f0801ed;
  public static final int tools_icon=0x7f0801ee;
}
