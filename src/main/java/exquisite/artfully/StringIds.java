/*
 * String resource ids as fixed ints, in the 0x7f0d range, listed in name order.
 */
package exquisite.artfully;

/**
 * Swipe string ids.
 */

public final class StringIds {
  public static final int edit_app_cancel=0x7f0d00db;
  public static final int edit_app_ok=0x7f0d00dc;
  public static final int edit_app_title=0x7f0d00dd;
  public static final int item_airplane=0x7f0d00e6;
  public static final int item_bluetooth=0x7f0d00e7;
  public static final int item_brightness=0x7f0d00e8;
  public static final int item_data=0x7f0d00e9;
  public static final int item_gps=0x7f0d00ea;
  public static final int item_rotation=0x7f0d00eb;
  public static final int item_sound=0x7f0d00ec;
  public static final int item_sound_slient=0x7f0d00ed;
  public static final int item_sound_vibrate=0x7f0d00ee;
  public static final int item_wlan=0x7f0d00ef;
  /**
   * Entries follow name order rather than numeric order, so percent_100 (0x7f0d00fa) sits between
   * percent_10 (0x7f0d00f9) and percent_20 (0x7f0d00fb). The levels present are 10, 20, 30, 40, 50
   * and 100.
   */
  public static final int mode_brightness_percent_10=0x7f0d00f9;
  public static final int mode_brightness_percent_100=0x7f0d00fa;
  public static final int mode_brightness_percent_20=0x7f0d00fb;
  public static final int mode_brightness_percent_30=0x7f0d00fc;
  public static final int mode_brightness_percent_40=0x7f0d00fd;
  public static final int mode_brightness_percent_50=0x7f0d00fe;
  /**
   * The auto, off and on values follow the brightness levels directly and take consecutive ids.
   */
  public static final int mode_setting_value_auto=0x7f0d00ff;
  public static final int mode_status_off=0x7f0d0100;
  public static final int mode_status_on=0x7f0d0101;
  public static final int setting_guide_tips_text=0x7f0d0110;
  public static final int slide_indicate_favorite_string=0x7f0d0111;
  public static final int slide_indicate_recent_string=0x7f0d0112;
  public static final int slide_indicate_tool_string=0x7f0d0113;
  public static final int swipe_edit_app_dialog_limit=0x7f0d0115;
  /**
   * The camera and flashlight entries carry a swipe_ prefix, unlike the item_ toggles above; a
   * lookup must use the exact name.
   */
  public static final int swipe_item_camera=0x7f0d0116;
  public static final int swipe_item_flashlight=0x7f0d0117;
  public static final int swipe_toast_flashLigt_used_by_other=0x7f0d0118;
}
