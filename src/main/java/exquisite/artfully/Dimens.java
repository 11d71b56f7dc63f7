/*
 * Holds int constants that name dimension resources. SwipeTriggerView.showMenu passes one of them
 * to Resources.getDimensionPixelOffset to set the menu container's top margin. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it, and a changed
 * value takes effect only once those classes are recompiled.
 */
package exquisite.artfully;

/**
 * Declared final, so it cannot be subclassed; it carries only static constants and is read by
 * field reference, never used as an object.
 */
public final class Dimens {

    /**
     * Each value must match an entry in the resource table that the app's Resources loads. An id
     * with no entry makes getDimensionPixelOffset throw Resources.NotFoundException, and an id
     * that belongs to another dimension silently returns that dimension instead.
     */
    public static final int ad_btn_max_width = 2131165259;
    public static final int ad_btn_min_width = 2131165260;
    public static final int screenlock_card_btn_height = 2131165486;
    public static final int swipe_new_big_card_margin = 2131165497;
    public static final int swipe_ad_card_fb_label_margin_top = 2131165496;
    public static final int swipe_ad_card_fb_label_margin_left = 2131165495;
    public static final int duswipe_ad_card_line_length = 2131165326;
    public static final int duswipe_ad_card_line_trim_length = 2131165327;
    /**
     * Read by SwipeTriggerView.showMenu each time the menu opens. It is converted to whole pixels
     * with getDimensionPixelOffset and applied as the topMargin of the menu container's
     * FrameLayout params.
     */
    public static final int duswipe_column_ad_card_margin_top_no_search = 2131165336;
    public static final int duswipe_summary_tips_margin_top = 2131165385;
    public static final int duswipe_setting_guide_close_margin_top = 2131165379;
    public static final int duswipe_setting_guide_close_margin_right = 2131165378;
    public static final int duswipe_setting_guide_pic_margin_top = 2131165380;
    public static final int duswipe_setting_guide_tips_text_size = 2131165381;
    public static final int duswipe_search_bar_margin_left = 2131165376;
    public static final int duswipe_search_bar_margin_right = 2131165377;
    public static final int duswipe_recent_image_margin_bottom = 2131165374;
    public static final int duswipe_recent_image_margin_left = 2131165375;
    public static final int duswipe_favorite_image_margin_bottom = 2131165354;
    public static final int duswipe_favorite_image_margin_left = 2131165355;
    public static final int duswipe_tools_image_margin_bottom = 2131165390;
    public static final int duswipe_tools_image_margin_left = 2131165391;
    /**
     * Field order does not follow value order (this entry precedes one with a smaller value), so
     * look entries up by name, never by position or by arithmetic on neighbouring ids.
     */
    public static final int duswipe_trigger_area_max_width = 2131165394;
    public static final int duswipe_trigger_area_max_height = 2131165392;
    public static final int duswipe_trigger_area_max_land = 2131165393;
    public static final int duswipe_trigger_area_min_width = 2131165397;
    public static final int duswipe_trigger_area_min_height = 2131165395;
    public static final int duswipe_trigger_area_min_land = 2131165396;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165409;
    public static final int duswipe_instruct_remove_icon_margin =
        2131165364;
    public static final int duswipe_instruct_remove_icon_margin_bottom = 2131165365;
    public static final int duswipe_instruct_remove_icon_margin_left = 2131165366;
    public static final int duswipe_menu_item_container_width = 2131165368;
    public static final int duswipe_menu_item_container_height = 2131165367;
    public static final int duswipe_menu_item_padding_left =
        2131165369;
    public static final int duswipe_menu_item_padding_top = 2131165370;
    public static final int duswipe_menu_item_text_margin_top = 2131165371;
    public static final int duswipe_menu_item_text_max_width = 2131165372;
    public static final int duswipe_menu_item_text_size = 2131165373;
    public static final int duswipe_guide_hand_margin_bottom = 2131165360;
    public static final int duswipe_guide_hand_margin_left = 2131165361;
    public static final int duswipe_guide_circle_margin_bottom =
        2131165358;
    public static final int duswipe_guide_circle_margin_left = 2131165359;
    public static final int duswipe_guide_light_margin_bottom = 2131165362;
    public static final int duswipe_guide_light_margin_left = 2131165363;
    public static final int duswipe_guide_circle_drawable_height = 2131165356;
    public static final int duswipe_guide_circle_drawable_width = 2131165357;
    public static final int duswipe_drag_curve_ring_width =
        2131165337;
    public static final int duswipe_toast_bg_radius = 2131165386;
    public static final int duswipe_toast_margin_left = 2131165388;
    public static final int duswipe_toast_margin_bottom = 2131165387;
    public static final int duswipe_toast_padding = 2131165389;
    public static final int duswipe_app_item_container_size_height = 2131165328;
    public static final int duswipe_app_item_container_size_width = 2131165329;
    public static final int duswipe_app_item_icon_padding_left = 2131165330;
    public static final int duswipe_app_item_icon_padding_top = 2131165331;
    public static final int duswipe_app_item_text_margin_top =
        2131165332;
    public static final int duswipe_app_item_text_size = 2131165333;
    public static final int duswipe_slide_instruct_view_width = 2131165382;
    public static final int duswipe_slide_menu_view_height = 2131165383;
    public static final int duswipe_favorite_del_icon_padding = 2131165353;
    public static final int duswipe_close_btn_width = 2131165335;
    public static final int duswipe_close_btn_padding = 2131165334;
    public static final int duswipe_edit_app_dialog_height = 2131165349;
    public static final int duswipe_edit_app_dialog_btn_height = 2131165338;
    public static final int duswipe_edit_app_dialog_btn_margin = 2131165339;
    public static final int duswipe_edit_app_dialog_gird_hori_space = 2131165343;
    public static final int duswipe_edit_app_dialog_gird_vert_space = 2131165348;
    public static final int duswipe_edit_app_dialog_gird_padding_left = 2131165345;
    public static final int duswipe_edit_app_dialog_gird_padding_right = 2131165346;
    public static final int duswipe_edit_app_dialog_gird_padding_top = 2131165347;
    public static final int duswipe_edit_app_dialog_gird_padding_bottom = 2131165344;

    /**
     * Like every entry here it stands alone, so entries can be reordered or added without
     * affecting the others, as long as each id matches its resource.
     */
    public static final int duswipe_slient_dialog_grid_margin_right = 2131165384;
    public static final int duswipe_edit_app_dialog_btn_margin_top = 2131165340;
    public static final int duswipe_edit_app_dialog_btn_text_size = 2131165341;
    public static final int duswipe_edit_app_dialog_title_padding = 2131165350;
    public static final int duswipe_edit_app_dialog_title_padding_left = 2131165351;
    public static final int duswipe_edit_app_dialog_edit_margin = 2131165342;
    public static final int duswipe_edit_app_menu_cancle_text_size = 2131165352;

}
