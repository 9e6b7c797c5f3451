package com.jallevo.app.rx.base.image;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int gallery_camera_bg = 2130969201;
        public static int gallery_camera_image = 2130969202;
        public static int gallery_checkbox_button_tint_color = 2130969203;
        public static int gallery_checkbox_text_color = 2130969204;
        public static int gallery_color_active_widget = 2130969205;
        public static int gallery_color_statusbar = 2130969206;
        public static int gallery_default_image = 2130969207;
        public static int gallery_imageview_bg = 2130969208;
        public static int gallery_media_empty_tips = 2130969209;
        public static int gallery_page_bg = 2130969210;
        public static int gallery_request_camera_permission_tips = 2130969211;
        public static int gallery_request_storage_access_permission_tips = 2130969212;
        public static int gallery_request_storage_write_permission_tips = 2130969213;
        public static int gallery_take_image_text_color = 2130969214;
        public static int gallery_toolbar_bg = 2130969215;
        public static int gallery_toolbar_bottom_margin = 2130969216;
        public static int gallery_toolbar_close_color = 2130969217;
        public static int gallery_toolbar_close_image = 2130969218;
        public static int gallery_toolbar_divider_bg = 2130969219;
        public static int gallery_toolbar_divider_height = 2130969220;
        public static int gallery_toolbar_height = 2130969221;
        public static int gallery_toolbar_over_button_bg = 2130969222;
        public static int gallery_toolbar_over_button_normal_color = 2130969223;
        public static int gallery_toolbar_over_button_pressed_color = 2130969224;
        public static int gallery_toolbar_over_button_text_color = 2130969225;
        public static int gallery_toolbar_over_button_text_size = 2130969226;
        public static int gallery_toolbar_text_color = 2130969227;
        public static int gallery_toolbar_text_gravity = 2130969228;
        public static int gallery_toolbar_text_size = 2130969229;
        public static int gallery_toolbar_widget_color = 2130969230;
        public static int gallery_ucrop_activity_widget_color = 2130969231;
        public static int gallery_ucrop_color_crop_background = 2130969232;
        public static int gallery_ucrop_crop_frame_color = 2130969233;
        public static int gallery_ucrop_crop_frame_stroke_width = 2130969234;
        public static int gallery_ucrop_image_grid_color = 2130969235;
        public static int gallery_ucrop_image_grid_stroke_size = 2130969236;
        public static int gallery_ucrop_image_outer_frame_bg = 2130969237;
        public static int gallery_ucrop_show_crop_frame = 2130969238;
        public static int gallery_ucrop_show_crop_grid = 2130969239;
        public static int gallery_ucrop_show_crop_grid_column_count = 2130969240;
        public static int gallery_ucrop_show_crop_grid_row_count = 2130969241;
        public static int gallery_ucrop_status_bar_color = 2130969242;
        public static int gallery_ucrop_title_text = 2130969243;
        public static int gallery_ucrop_toolbar_color = 2130969244;
        public static int gallery_ucrop_toolbar_title = 2130969245;
        public static int gallery_ucrop_toolbar_widget_color = 2130969246;
        public static int gallery_ucrop_vector_ic_crop = 2130969247;
    }

    public static final class bool {

        private bool() {
        }

        public static int gallery_default_ucrop_show_crop_frame = 2131034115;
        public static int gallery_default_ucrop_show_crop_grid = 2131034116;
    }

    public static final class color {

        private color() {
        }

        public static int gallery_bucket_list_decoration_color = 2131099780;
        public static int gallery_bucket_list_item_normal_color = 2131099781;
        public static int gallery_bucket_list_item_pressed_color = 2131099782;
        public static int gallery_default_camera_bg_color = 2131099783;
        public static int gallery_default_checkbox_button_tint_color = 2131099784;
        public static int gallery_default_checkbox_text_color = 2131099785;
        public static int gallery_default_color_statusbar = 2131099786;
        public static int gallery_default_color_toolbar_bg = 2131099787;
        public static int gallery_default_color_toolbar_icon = 2131099788;
        public static int gallery_default_color_toolbar_text = 2131099789;
        public static int gallery_default_page_bg = 2131099790;
        public static int gallery_default_take_image_text_color = 2131099791;
        public static int gallery_default_toolbar_divider_bg = 2131099792;
        public static int gallery_default_toolbar_over_button_normal_color = 2131099793;
        public static int gallery_default_toolbar_over_button_pressed_color = 2131099794;
        public static int gallery_default_toolbar_over_button_text_color = 2131099795;
        public static int gallery_default_toolbar_text_color = 2131099796;
        public static int gallery_default_toolbar_widget_color = 2131099797;
        public static int gallery_default_ucrop_color_crop_background = 2131099798;
        public static int gallery_default_ucrop_color_default_crop_frame = 2131099799;
        public static int gallery_default_ucrop_color_default_crop_grid = 2131099800;
        public static int gallery_default_ucrop_color_default_dimmed = 2131099801;
        public static int gallery_default_ucrop_color_default_logo = 2131099802;
        public static int gallery_default_ucrop_color_progress_wheel_line = 2131099803;
        public static int gallery_default_ucrop_color_widget = 2131099804;
        public static int gallery_default_ucrop_color_widget_active = 2131099805;
        public static int gallery_default_ucrop_color_widget_background = 2131099806;
        public static int gallery_default_ucrop_color_widget_text = 2131099807;
        public static int gallery_media_grid_block_color = 2131099808;
        public static int gallery_take_image_item_bg = 2131099809;
        public static int gallery_text_color_selector = 2131099810;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int gallery_bucket_margin = 2131165727;
        public static int gallery_default_toolbar_bottom_margin = 2131165728;
        public static int gallery_default_toolbar_divider_height = 2131165729;
        public static int gallery_default_toolbar_height = 2131165730;
        public static int gallery_default_toolbar_over_button_text_size = 2131165731;
        public static int gallery_default_toolbar_text_size = 2131165732;
        public static int gallery_divider_decoration_height = 2131165733;
        public static int gallery_grid_item_margin = 2131165734;
        public static int gallery_margin = 2131165735;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int base_image_ic_close = 2131230865;
        public static int default_null = 2131230979;
        public static int gallery_bg_bucket = 2131231056;
        public static int gallery_bucket_item_selector = 2131231057;
        public static int gallery_button_selector = 2131231058;
        public static int gallery_default_image = 2131231059;
        public static int gallery_default_toolbar_close_image = 2131231060;
        public static int gallery_ic_camera = 2131231061;
        public static int gallery_ic_corner_gray = 2131231062;
        public static int gallery_ic_corner_selector = 2131231063;
        public static int gallery_ic_cross = 2131231064;
        public static int user_default_avatar = 2131231418;
    }

    public static final class id {

        private id() {
        }

        public static int cb_check = 2131296450;
        public static int cb_page_check = 2131296451;
        public static int fragment_container = 2131296820;
        public static int iv_bucket_cover = 2131296984;
        public static int iv_camera_image = 2131296985;
        public static int iv_media_image = 2131296986;
        public static int ll_camera = 2131297054;
        public static int ll_empty_view = 2131297055;
        public static int pb_loading = 2131297360;
        public static int photo_View = 2131297364;
        public static int photo_close = 2131297365;
        public static int rb_selected = 2131297421;
        public static int rl_bottom_bar = 2131297478;
        public static int rl_bucket_overview = 2131297479;
        public static int rl_page_root_view = 2131297481;
        public static int rl_root_view = 2131297482;
        public static int rootView = 2131297484;
        public static int rv_bucket = 2131297492;
        public static int rv_media = 2131297493;
        public static int toolbar = 2131297789;
        public static int toolbar_divider = 2131297791;
        public static int tv_bucket_name = 2131297817;
        public static int tv_camera_txt = 2131297818;
        public static int tv_folder_name = 2131297819;
        public static int tv_loading_msg = 2131297822;
        public static int tv_over_action = 2131297824;
        public static int tv_preview = 2131297825;
        public static int tv_preview_vr = 2131297826;
        public static int tv_toolbar_title = 2131297829;
        public static int view_pager = 2131298026;
        public static int view_pager_page = 2131298027;
    }

    public static final class integer {

        private integer() {
        }

        public static int gallery_default_toolbar_text_gravity = 2131361800;
        public static int gallery_default_ucrop_show_crop_grid_column_count = 2131361801;
        public static int gallery_default_ucrop_show_crop_grid_row_count = 2131361802;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_full_screen_image = 2131492913;
        public static int gallery_activity_media = 2131493053;
        public static int gallery_adapter_bucket_item = 2131493054;
        public static int gallery_fragment_media_grid = 2131493055;
        public static int gallery_fragment_media_page = 2131493056;
        public static int gallery_fragment_media_preview = 2131493057;
        public static int gallery_loading_view_final_footer_default = 2131493058;
        public static int gallery_media_image_preview_item = 2131493059;
        public static int item_gallery_media_grid = 2131493098;
        public static int item_gallery_media_grid_fresco = 2131493099;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131886148;
        public static int base_image_label_close = 2131886154;
        public static int gallery_all_image = 2131886328;
        public static int gallery_all_video = 2131886329;
        public static int gallery_default_camera_access_permission_tips = 2131886330;
        public static int gallery_default_media_empty_tips = 2131886331;
        public static int gallery_default_request_storage_access_permission_tips = 2131886332;
        public static int gallery_default_request_storage_write_permission_tips = 2131886333;
        public static int gallery_device_camera_unable = 2131886334;
        public static int gallery_device_no_camera_tips = 2131886335;
        public static int gallery_edit_phote = 2131886336;
        public static int gallery_image_max_size_tip = 2131886337;
        public static int gallery_loading_view_click_loading_more = 2131886338;
        public static int gallery_loading_view_loading = 2131886339;
        public static int gallery_loading_view_no_more = 2131886340;
        public static int gallery_media_grid_image_title = 2131886341;
        public static int gallery_media_grid_video_title = 2131886342;
        public static int gallery_over_button_text = 2131886343;
        public static int gallery_over_button_text_checked = 2131886344;
        public static int gallery_page_title = 2131886345;
        public static int gallery_preview_title = 2131886346;
        public static int gallery_take_image = 2131886347;
        public static int gallery_video = 2131886348;
    }
}
