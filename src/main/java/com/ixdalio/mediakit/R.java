package com.ixdalio.mediakit;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int anim_enter_from_bottom = 2130771983;

    public static int anim_enter_from_top = 2130771984;

    public static int anim_exit_from_bottom = 2130771985;

    public static int anim_exit_from_top = 2130771986;

    private anim() {
    }
  }

  public static final class array {
    public static int pref_player_type_list_titles = 2130903041;

    public static int pref_player_type_list_values = 2130903042;

    private array() {
    }
  }

  public static final class color {
    public static int biz_audio_progress_first = 2131099683;

    public static int biz_audio_progress_second = 2131099684;

    public static int mediaColorBlackTransparent = 2131100391;

    public static int mediaColorPrimary = 2131100392;

    public static int mediaColorPrimaryDark = 2131100393;

    private color() {
    }
  }

  public static final class drawable {
    public static int biz_video_list_play_icon_big = 2131230937;

    public static int biz_video_progressbar = 2131230938;

    public static int btn_back_play = 2131230948;

    public static int ic_new_vod_back_normal = 2131231165;

    public static int ic_picture_in_picture = 2131231171;

    public static int ic_vod_fullscreen = 2131231195;

    public static int ic_vod_pause_normal = 2131231196;

    public static int ic_vod_play_normal = 2131231197;

    public static int ic_vod_player_cover = 2131231198;

    public static int ic_vod_player_cover_top = 2131231199;

    public static int ic_vod_thumb = 2131231200;

    private drawable() {
    }
  }

  public static final class id {
    public static int iv_back = 2131296983;

    public static int layout_player = 2131297002;

    public static int layout_top = 2131297005;

    public static int media_controller_expand = 2131297110;

    public static int media_controller_pip = 2131297111;

    public static int media_controller_playlist = 2131297112;

    public static int media_controller_progress = 2131297113;

    public static int media_controller_speed = 2131297114;

    public static int media_toolbar_close = 2131297115;

    public static int media_toolbar_open_Audio = 2131297116;

    public static int media_toolbar_open_keynote = 2131297117;

    public static int media_toolbar_title = 2131297118;

    public static int pause = 2131297313;

    public static int play_btn = 2131297372;

    public static int player_compat_frame = 2131297374;

    public static int player_controller = 2131297375;

    public static int player_frame_layout = 2131297376;

    public static int player_loading = 2131297377;

    public static int player_tip_text = 2131297378;

    public static int player_toolbar = 2131297379;

    public static int setting_content = 2131297604;

    public static int setting_toolbar = 2131297605;

    public static int time_duration = 2131297763;

    public static int time_pos = 2131297764;

    public static int tx_video_view = 2131297830;

    public static int video_inner_container = 2131297997;

    public static int video_player_item_1 = 2131297999;

    public static int web_video_view = 2131298063;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_media_setting = 2131492919;

    public static int activity_new_vod = 2131492930;

    public static int compat_view_player_tx = 2131492985;

    public static int compat_view_player_web = 2131492986;

    public static int view_media_controller = 2131493287;

    public static int view_media_player = 2131493288;

    public static int view_media_toolbar = 2131493289;

    private layout() {
    }
  }

  public static final class string {
    public static int media_format_open_keynote = 2131886479;

    public static int media_label_back_video = 2131886481;

    public static int media_label_close = 2131886482;

    public static int media_label_empty_video_url = 2131886483;

    public static int media_label_open_audio = 2131886484;

    public static int media_label_open_keynote = 2131886485;

    public static int pref_description_hardware_decode = 2131886755;

    public static int pref_header_description_general = 2131886756;

    public static int pref_header_general = 2131886757;

    public static int pref_key_hardware_decode = 2131886758;

    public static int pref_key_player_type = 2131886759;

    public static int pref_title_hardware_decode = 2131886760;

    public static int pref_title_player_type = 2131886761;

    public static int title_activity_media_settings = 2131886915;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2131951625;

    public static int FullscreenTheme = 2131951914;

    public static int MediaTheme = 2131951938;

    private style() {
    }
  }

  public static final class xml {
    public static int network_security_config = 2132082689;

    public static int pref_general = 2132082690;

    public static int pref_headers = 2132082691;

    private xml() {
    }
  }
}
