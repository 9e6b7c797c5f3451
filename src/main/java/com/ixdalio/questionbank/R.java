package com.ixdalio.questionbank;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int appbar_elevtion = 2130837504;

        private animator() {
        }
    }

    public static final class attr {
        public static int label = 2130969347;
        public static int labelColor = 2130969349;
        public static int labelSize = 2130969350;
        public static int progressBorderSize = 2130969677;
        public static int progressEndColor = 2130969678;
        public static int progressStartColor = 2130969679;
        public static int progressWidth = 2130969680;
        public static int progress_background_color = 2130969681;
        public static int progress_bg_stroke_width = 2130969682;
        public static int progress_radius = 2130969683;
        public static int progress_start_angle = 2130969684;
        public static int progress_stroke_width = 2130969685;
        public static int scaleColor = 2130969721;
        public static int scaleWidth = 2130969723;

        private attr() {
        }
    }

    public static final class color {
        public static int bg = 2131099682;
        public static int blue_bg = 2131099686;
        public static int colorBlue = 2131099703;
        public static int color_history = 2131099725;
        public static int exerciseAnswerRight = 2131099776;
        public static int gray_light = 2131099812;
        public static int gray_line = 2131099813;
        public static int gray_solid = 2131099814;
        public static int gray_text = 2131099815;
        public static int lineBg = 2131099821;
        public static int orange = 2131100452;
        public static int ranking_selector_bg_primary = 2131100469;
        public static int ranking_selector_text = 2131100470;
        public static int selector_first_subject_list = 2131100485;
        public static int selector_subject_list_category_item_bg_primary = 2131100486;
        public static int selector_subject_list_category_item_text = 2131100487;
        public static int text_black = 2131100497;
        public static int text_color1 = 2131100499;
        public static int text_red = 2131100501;
        public static int text_status = 2131100502;
        public static int windowBackground = 2131100526;

        private color() {
        }
    }

    public static final class dimen {
        public static int app_bar_height_normal = 2131165268;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int base_standard_shape_item_divider = 2131230866;
        public static int bg_answer_card_status_answered = 2131230870;
        public static int bg_answer_card_status_right = 2131230871;
        public static int bg_answer_card_status_unanswered = 2131230872;
        public static int bg_answer_card_status_wrong = 2131230873;
        public static int bg_bottom_corner = 2131230876;
        public static int bg_button_dialog_negative = 2131230877;
        public static int bg_button_dialog_positive = 2131230878;
        public static int bg_dialog_chapter_last = 2131230879;
        public static int bg_dialog_exam_exit = 2131230880;
        public static int bg_dialog_exam_exit_in_time = 2131230881;
        public static int bg_dialog_exam_exit_score = 2131230882;
        public static int bg_dialog_exam_last = 2131230883;
        public static int bg_dialog_exam_score = 2131230884;
        public static int bg_dialog_exam_score_continue = 2131230885;
        public static int bg_dialog_exam_time_up = 2131230886;
        public static int bg_dialog_exercise_exit = 2131230887;
        public static int bg_exercise_button = 2131230889;
        public static int bg_exercise_choice_item_sign = 2131230890;
        public static int bg_exercise_choice_item_sign_right = 2131230891;
        public static int bg_exercise_choice_item_sign_right_uncheck = 2131230892;
        public static int bg_exercise_choice_item_sign_selected = 2131230893;
        public static int bg_exercise_choice_item_sign_wrong = 2131230894;
        public static int bg_exercise_progress = 2131230895;
        public static int bg_exercise_progress_bar = 2131230896;
        public static int bg_exercise_progress_timer = 2131230897;
        public static int bg_exercise_question_top = 2131230898;
        public static int bg_exercise_subjective_answer = 2131230899;
        public static int bg_exercise_subjective_input = 2131230900;
        public static int bg_exercise_toolbar = 2131230901;
        public static int bg_paper_title_text_view = 2131230911;
        public static int bg_statistic_site = 2131230918;
        public static int bg_statistic_user = 2131230919;
        public static int bitmap = 2131230934;
        public static int bitmap_exercise_progress = 2131230935;
        public static int bitmap_exercise_progress_timer = 2131230936;
        public static int blue_rectangle = 2131230939;
        public static int border_blue = 2131230940;
        public static int bottom_border_bg = 2131230942;
        public static int bottom_line = 2131230943;
        public static int btn_blue_bg = 2131230949;
        public static int category_image = 2131230960;
        public static int dash_line = 2131230974;
        public static int default_null = 2131230979;
        public static int delete_history_dialog_negative_bg = 2131230980;
        public static int delete_history_dialog_positive_bg = 2131230981;
        public static int divider_transparent = 2131230991;
        public static int dot_blue = 2131230993;
        public static int dot_gray = 2131230994;
        public static int emphasis_bg = 2131231009;
        public static int exam_history_delete = 2131231012;
        public static int expand_less = 2131231013;
        public static int expand_more = 2131231014;
        public static int favor_list_circle_bg = 2131231019;
        public static int favor_list_top_bg = 2131231020;
        public static int feedback_gray = 2131231021;
        public static int feedback_item_selector_bg = 2131231022;
        public static int first_into_bottom_bg = 2131231051;
        public static int first_into_line = 2131231052;
        public static int first_into_line_right = 2131231053;
        public static int first_into_recyclerview_bg = 2131231054;
        public static int first_into_top_bg = 2131231055;
        public static int gray_border_bg = 2131231067;
        public static int history_delete = 2131231072;
        public static int home_exam_history = 2131231074;
        public static int home_favor_list = 2131231075;
        public static int home_mock = 2131231076;
        public static int home_past = 2131231078;
        public static int home_report = 2131231079;
        public static int home_search = 2131231080;
        public static int home_wrong_list = 2131231083;
        public static int ic_back = 2131231094;
        public static int ic_chevron = 2131231109;
        public static int ic_child_dot = 2131231110;
        public static int ic_clear_black_24dp = 2131231116;
        public static int ic_expand = 2131231124;
        public static int ic_fiber_manual_record_white_8dp = 2131231130;
        public static int ic_group_dot = 2131231134;
        public static int ic_launcher_share = 2131231142;
        public static int ic_network_wrong = 2131231164;
        public static int ic_no_data = 2131231166;
        public static int ic_no_search_data = 2131231167;
        public static int ic_search = 2131231178;
        public static int ic_share = 2131231183;
        public static int paper_description_answer = 2131231299;
        public static int paper_description_question_total_count = 2131231300;
        public static int paper_description_timer = 2131231301;
        public static int paper_description_total_score = 2131231302;
        public static int paper_list_answer_count = 2131231303;
        public static int paper_reoprt_rank = 2131231304;
        public static int paper_report_duration = 2131231305;
        public static int paper_report_progress_bg = 2131231306;
        public static int paper_report_rate = 2131231307;
        public static int paper_report_top_bg = 2131231308;
        public static int question_bank_ic_answer_card = 2131231335;
        public static int question_bank_ic_back = 2131231336;
        public static int question_bank_ic_collect = 2131231337;
        public static int question_bank_ic_feedback = 2131231338;
        public static int question_bank_ic_more = 2131231339;
        public static int question_bank_ic_setting = 2131231340;
        public static int ranking_bottom_line = 2131231342;
        public static int rectangle_gray = 2131231345;
        public static int rectangle_gray_light = 2131231346;
        public static int rectangle_green = 2131231347;
        public static int report_answer_count = 2131231348;
        public static int report_cup = 2131231349;
        public static int report_cup_bg = 2131231350;
        public static int report_days = 2131231351;
        public static int report_duration = 2131231352;
        public static int report_progress_bg = 2131231353;
        public static int report_ranking_bottom = 2131231354;
        public static int report_ranking_mid = 2131231355;
        public static int report_ranking_ring = 2131231356;
        public static int report_ranking_sort_bg = 2131231357;
        public static int report_ranking_top = 2131231358;
        public static int report_rate = 2131231359;
        public static int report_ring = 2131231360;
        public static int report_score_bg = 2131231361;
        public static int report_user_bg = 2131231362;
        public static int scroll_bar_thumb = 2131231367;
        public static int scroll_bar_track = 2131231368;
        public static int search_edit_text_bg = 2131231369;
        public static int search_history_delete = 2131231370;
        public static int search_result_border_bg = 2131231372;
        public static int selector_subject_list_category_item_bg = 2131231381;
        public static int text_border_gray = 2131231399;
        public static int user_default_avatar = 2131231418;
        public static int wrong_list_circle_bg = 2131231423;
        public static int wrong_list_new_count = 2131231424;
        public static int wrong_list_top_bg = 2131231425;
        public static int wrong_list_total_count = 2131231426;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_image_view = 2131296353;
        public static int ad_layout = 2131296354;
        public static int all = 2131296365;
        public static int all_explain = 2131296367;
        public static int all_wrong_count = 2131296368;
        public static int answer_card_appbar = 2131296373;
        public static int answer_card_layout = 2131296374;
        public static int answer_card_list = 2131296375;
        public static int answer_card_submit_paper = 2131296376;
        public static int answer_card_toolbar = 2131296377;
        public static int answer_count = 2131296378;
        public static int answer_duration = 2131296379;
        public static int appbar = 2131296384;
        public static int appbar_layout = 2131296385;
        public static int arrow = 2131296387;
        public static int avatar_layout = 2131296396;
        public static int banner_view = 2131296400;
        public static int beat_rate = 2131296407;
        public static int bottom_layout = 2131296416;
        public static int btn1 = 2131296423;
        public static int cancel_action = 2131296440;
        public static int cardView = 2131296442;
        public static int card_iv = 2131296443;
        public static int category_name = 2131296447;
        public static int category_refresh_layout = 2131296448;
        public static int child_is_emphasis = 2131296475;
        public static int child_name = 2131296476;
        public static int child_number_info = 2131296477;
        public static int circle_layout = 2131296482;
        public static int clear = 2131296494;
        public static int collapsing = 2131296508;
        public static int count = 2131296534;
        public static int count_tv = 2131296536;
        public static int cup = 2131296620;
        public static int current_num = 2131296622;
        public static int days = 2131296629;
        public static int delete_bar = 2131296638;
        public static int delete_btn = 2131296639;
        public static int desc = 2131296644;
        public static int dialog_display_day = 2131296677;
        public static int dialog_display_group = 2131296678;
        public static int dialog_display_label = 2131296679;
        public static int dialog_display_night = 2131296680;
        public static int dialog_guideline = 2131296681;
        public static int dialog_image = 2131296682;
        public static int dialog_line = 2131296683;
        public static int dialog_negative_button = 2131296684;
        public static int dialog_positive_button = 2131296685;
        public static int dialog_size_big = 2131296686;
        public static int dialog_size_group = 2131296687;
        public static int dialog_size_label = 2131296688;
        public static int dialog_size_middle = 2131296689;
        public static int dialog_size_normal = 2131296690;
        public static int dialog_title = 2131296691;
        public static int divider_line = 2131296700;
        public static int dotLayout = 2131296704;
        public static int duration = 2131296722;
        public static int edit_search = 2131296730;
        public static int exercise_appbar = 2131296759;
        public static int exercise_frame = 2131296760;
        public static int exercise_pager = 2131296761;
        public static int exercise_progress_layout = 2131296762;
        public static int exercise_submit_paper = 2131296763;
        public static int expand_image_btn = 2131296766;
        public static int expand_recycler_list_view = 2131296767;
        public static int expand_recyler_list_view = 2131296768;
        public static int feedback_content = 2131296795;
        public static int feedback_type_list_view = 2131296796;
        public static int first_into_category_list_view = 2131296805;
        public static int group_name = 2131296848;
        public static int group_number_info = 2131296849;
        public static int group_status = 2131296850;
        public static int head_name = 2131296857;
        public static int history_list_view = 2131296862;
        public static int history_refresh_layout = 2131296863;
        public static int hot_history_recycler_view = 2131296901;
        public static int image_view = 2131296915;
        public static int indicator_point = 2131296928;
        public static int inner_recycler_view = 2131296930;
        public static int is_emphasis = 2131296934;
        public static int item_image = 2131296961;
        public static int item_question_count = 2131296967;
        public static int item_question_image = 2131296968;
        public static int item_question_number = 2131296969;
        public static int item_question_number_list = 2131296970;
        public static int item_question_status = 2131296971;
        public static int item_question_status_list = 2131296972;
        public static int item_question_type = 2131296973;
        public static int judge_count = 2131296988;
        public static int judge_count_tv = 2131296989;
        public static int judge_tv = 2131296990;
        public static int judgement_layout = 2131296991;
        public static int layout = 2131296996;
        public static int layout_content = 2131296998;
        public static int layout_image = 2131297001;
        public static int lead1 = 2131297006;
        public static int lead2 = 2131297007;
        public static int lead3 = 2131297008;
        public static int lead_avatar1 = 2131297009;
        public static int lead_avatar2 = 2131297010;
        public static int lead_avatar3 = 2131297011;
        public static int lead_layout = 2131297012;
        public static int leader_list_view = 2131297013;
        public static int left_layout = 2131297016;
        public static int lin_layout = 2131297023;
        public static int line = 2131297024;
        public static int line1 = 2131297025;
        public static int line2 = 2131297026;
        public static int line3 = 2131297027;
        public static int line_divider = 2131297028;
        public static int list = 2131297033;
        public static int menu_answer_card = 2131297119;
        public static int menu_collect = 2131297120;
        public static int menu_feedback = 2131297122;
        public static int menu_setting = 2131297124;
        public static int middle_name = 2131297169;
        public static int mock = 2131297174;
        public static int month = 2131297176;
        public static int multiply_count = 2131297211;
        public static int multiply_count_tv = 2131297212;
        public static int multiply_layout = 2131297213;
        public static int multiply_tv = 2131297214;
        public static int my_recycler_view = 2131297241;
        public static int name = 2131297242;
        public static int name1 = 2131297243;
        public static int name2 = 2131297244;
        public static int name3 = 2131297245;
        public static int nested_scroll_view = 2131297255;
        public static int new_btn = 2131297259;
        public static int new_wrong_count = 2131297261;
        public static int nick_name = 2131297267;
        public static int no_data_layout = 2131297272;
        public static int no_data_tips = 2131297273;
        public static int outside_list_view = 2131297290;
        public static int pai_layout = 2131297295;
        public static int paper_button = 2131297296;
        public static int paper_list_refresh_layout = 2131297297;
        public static int paper_list_view = 2131297298;
        public static int paper_name = 2131297299;
        public static int paper_progress_score = 2131297300;
        public static int paper_report_list_view = 2131297301;
        public static int paper_report_refresh_layout = 2131297302;
        public static int paper_status = 2131297303;
        public static int past = 2131297310;
        public static int progress_score = 2131297404;
        public static int question_analyze = 2131297407;
        public static int question_analyze_button = 2131297408;
        public static int question_answer_frame = 2131297409;
        public static int question_content = 2131297410;
        public static int question_statistic_frame = 2131297411;
        public static int question_web = 2131297412;
        public static int rank_layout = 2131297416;
        public static int rank_no_data = 2131297417;
        public static int ranking = 2131297418;
        public static int ranking_list_layout = 2131297419;
        public static int recycler_view = 2131297431;
        public static int refresh_layout = 2131297433;
        public static int relative_layout = 2131297452;
        public static int report_ad = 2131297454;
        public static int report_refresh_layout = 2131297455;
        public static int result_category_name = 2131297464;
        public static int result_name = 2131297465;
        public static int result_recycler_view = 2131297466;
        public static int right_rate = 2131297475;
        public static int root = 2131297483;
        public static int root_view = 2131297486;
        public static int score = 2131297513;
        public static int score_tip_user = 2131297514;
        public static int search_appbar = 2131297523;
        public static int search_bar = 2131297525;
        public static int search_result = 2131297537;
        public static int select_label = 2131297595;
        public static int setting_toolbar = 2131297605;
        public static int settings = 2131297606;
        public static int single_count = 2131297640;
        public static int single_count_tv = 2131297641;
        public static int single_layout = 2131297642;
        public static int single_tv = 2131297643;
        public static int status = 2131297676;
        public static int subject_category_ad = 2131297682;
        public static int subject_category_list = 2131297683;
        public static int subject_count_tv = 2131297684;
        public static int subject_ll = 2131297685;
        public static int subject_lv = 2131297686;
        public static int subject_name = 2131297687;
        public static int submit_btn = 2131297690;
        public static int suggest = 2131297692;
        public static int suggest_layout = 2131297693;
        public static int suggest_tip = 2131297694;
        public static int tab_layout = 2131297706;
        public static int text_View1 = 2131297739;
        public static int text_View2 = 2131297740;
        public static int text_View3 = 2131297741;
        public static int text_View4 = 2131297742;
        public static int text_all = 2131297743;
        public static int text_count = 2131297744;
        public static int text_title = 2131297748;
        public static int text_total = 2131297749;
        public static int text_view_label = 2131297750;
        public static int time = 2131297762;
        public static int tip = 2131297765;
        public static int to_explain_judge = 2131297779;
        public static int to_explain_multiply = 2131297780;
        public static int to_explain_single = 2131297781;
        public static int to_question_judge = 2131297783;
        public static int to_question_multiply = 2131297784;
        public static int to_question_single = 2131297785;
        public static int toolbar = 2131297789;
        public static int toolbar_title = 2131297792;
        public static int top_constrain_layout = 2131297795;
        public static int top_layout = 2131297796;
        public static int top_linear_layout = 2131297797;
        public static int total = 2131297803;
        public static int total_and_duration = 2131297804;
        public static int total_btn = 2131297805;
        public static int total_score = 2131297806;
        public static int type_drawable = 2131297832;
        public static int type_layout = 2131297833;
        public static int user_avatar = 2131297943;
        public static int user_layout = 2131297948;
        public static int user_nick_name = 2131297950;
        public static int user_ranking = 2131297952;
        public static int user_score = 2131297953;
        public static int user_score1 = 2131297954;
        public static int user_score2 = 2131297955;
        public static int user_score3 = 2131297956;
        public static int user_select_fl = 2131297957;
        public static int viewPager = 2131298005;
        public static int view_action = 2131298006;
        public static int view_analyze = 2131298007;
        public static int view_answer_frame = 2131298008;
        public static int view_answer_label = 2131298009;
        public static int view_content = 2131298010;
        public static int view_count_down_progress = 2131298011;
        public static int view_image = 2131298012;
        public static int view_input = 2131298013;
        public static int view_item_code = 2131298014;
        public static int view_item_content = 2131298015;
        public static int view_item_layout = 2131298016;
        public static int view_item_line = 2131298017;
        public static int view_label = 2131298018;
        public static int view_line = 2131298019;
        public static int view_line2 = 2131298020;
        public static int view_line_1 = 2131298021;
        public static int view_line_2 = 2131298022;
        public static int view_line_3 = 2131298023;
        public static int view_progress = 2131298028;
        public static int view_progress_label = 2131298029;
        public static int view_question_number = 2131298030;
        public static int view_question_type = 2131298031;
        public static int view_right_answer = 2131298032;
        public static int view_score = 2131298033;
        public static int view_score_input = 2131298034;
        public static int view_score_layer = 2131298035;
        public static int view_score_save = 2131298036;
        public static int view_statistic_answer_count = 2131298037;
        public static int view_statistic_answer_count_label = 2131298038;
        public static int view_statistic_error_item = 2131298039;
        public static int view_statistic_error_item_label = 2131298040;
        public static int view_statistic_label = 2131298041;
        public static int view_statistic_progress = 2131298042;
        public static int view_statistic_right_rate = 2131298043;
        public static int view_statistic_right_rate_label = 2131298044;
        public static int view_statistic_site_count = 2131298045;
        public static int view_statistic_site_count_label = 2131298046;
        public static int view_statistic_wrong_count = 2131298047;
        public static int view_statistic_wrong_count_label = 2131298048;
        public static int view_timer = 2131298049;
        public static int view_user_answer = 2131298055;
        public static int week = 2131298064;
        public static int wrong_explain = 2131298077;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_abs_exercise = 2131492893;
        public static int activity_exam_history = 2131492905;
        public static int activity_favor_list = 2131492911;
        public static int activity_feedback_type = 2131492912;
        public static int activity_paper_description = 2131492931;
        public static int activity_paper_list = 2131492932;
        public static int activity_paper_report = 2131492933;
        public static int activity_report = 2131492938;
        public static int activity_search = 2131492943;
        public static int activity_subject_category = 2131492950;
        public static int activity_wrong_list = 2131492968;
        public static int base_toolbar = 2131492970;
        public static int card_viewpager = 2131492978;
        public static int card_viewpager_item = 2131492979;
        public static int dialog_question_normal = 2131493016;
        public static int fragment_answer_card_dialog = 2131493023;
        public static int fragment_exercise_view_setting_dialog = 2131493039;
        public static int fragment_first_into = 2131493040;
        public static int fragment_question = 2131493043;
        public static int fragment_question_bank = 2131493044;
        public static int fragment_question_web = 2131493045;
        public static int fragment_subject_list = 2131493046;
        public static int item_answer_card_question_group = 2131493075;
        public static int item_answer_card_question_number = 2131493076;
        public static int item_answer_card_question_status = 2131493077;
        public static int item_child = 2131493081;
        public static int item_first_page_head = 2131493096;
        public static int item_first_page_item = 2131493097;
        public static int item_group = 2131493100;
        public static int item_history_list = 2131493101;
        public static int item_hot_history_search_layout = 2131493102;
        public static int item_layout = 2131493104;
        public static int item_leaderboard_list = 2131493105;
        public static int item_paper_description = 2131493110;
        public static int item_paper_list = 2131493111;
        public static int item_paper_report_top_layout = 2131493112;
        public static int item_result_subject_list = 2131493114;
        public static int item_search_hot_history = 2131493116;
        public static int item_search_result_outside_list = 2131493117;
        public static int item_subject_category_list_middle = 2131493118;
        public static int item_subject_list_category = 2131493119;
        public static int layout_empty = 2131493123;
        public static int my_recyclerview_layout = 2131493187;
        public static int settings_activity = 2131493254;
        public static int view_exercise_exam_progress_bar = 2131493282;
        public static int view_exercise_progress_bar = 2131493283;
        public static int view_item_choice = 2131493285;
        public static int view_item_question_image = 2131493286;
        public static int view_question_analyze = 2131493290;
        public static int view_question_analyze_button = 2131493291;
        public static int view_question_answer = 2131493292;
        public static int view_question_answer_subjective = 2131493293;
        public static int view_question_content = 2131493294;
        public static int view_question_statistic_site = 2131493295;
        public static int view_question_statistic_subjectve = 2131493296;
        public static int view_question_statistic_user = 2131493297;
        public static int view_subjective = 2131493298;

        private layout() {
        }
    }

    public static final class menu {
        public static int action_bar_menu = 2131623936;
        public static int delete_menu = 2131623938;
        public static int menu_exercise_setting = 2131623941;
        public static int share_menu = 2131623944;

        private menu() {
        }
    }

    public static final class string {
        public static int all_count_tip = 2131886143;
        public static int answer_count = 2131886147;
        public static int app_name = 2131886148;
        public static int beat_rate_tip = 2131886156;
        public static int beat_tip = 2131886157;
        public static int chapter_test = 2131886229;
        public static int check_parsing = 2131886234;
        public static int duration_tip = 2131886290;
        public static int duration_total = 2131886291;
        public static int feedback_string = 2131886306;
        public static int hello_blank_fragment = 2131886361;
        public static int history_total = 2131886363;
        public static int judge_count = 2131886380;
        public static int label_search_category = 2131886415;
        public static int multiply_count = 2131886593;
        public static int network_tip = 2131886604;
        public static int new_and_all_tip = 2131886605;
        public static int new_count_tip = 2131886606;
        public static int no_data_tips = 2131886616;
        public static int no_search_result = 2131886619;
        public static int num_tip = 2131886629;
        public static int paper_tip = 2131886635;
        public static int result_string = 2131886833;
        public static int score_tip = 2131886849;
        public static int single_count = 2131886875;
        public static int subject_count = 2131886892;
        public static int text_size = 2131886905;
        public static int title_activity_exercise_settings = 2131886914;
        public static int total_tip = 2131886920;

        private string() {
        }
    }

    public static final class style {
        public static int ExerciseAppTheme = 2131951910;
        public static int ExerciseToolbar = 2131951911;
        public static int ExerciseToolbar_PopupOverlay = 2131951912;
        public static int OverFlowButton = 2131951940;
        public static int OverflowMenuStyle = 2131951941;
        public static int textstyle = 2131952798;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CircleProgressView = new int[]{android.R.attr.progress, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685};
        public static int CircleProgressView_android_progress = 0;
        public static int CircleProgressView_progress_background_color = 1;
        public static int CircleProgressView_progress_bg_stroke_width = 2;
        public static int CircleProgressView_progress_radius = 3;
        public static int CircleProgressView_progress_start_angle = 4;
        public static int CircleProgressView_progress_stroke_width = 5;
        public static int[] SemicircularProgressBar = new int[]{2130969347, 2130969349, 2130969350, 2130969677, 2130969678, 2130969679, 2130969680, 2130969721, 2130969723};
        public static int SemicircularProgressBar_label = 0;
        public static int SemicircularProgressBar_labelColor = 1;
        public static int SemicircularProgressBar_labelSize = 2;
        public static int SemicircularProgressBar_progressBorderSize = 3;
        public static int SemicircularProgressBar_progressEndColor = 4;
        public static int SemicircularProgressBar_progressStartColor = 5;
        public static int SemicircularProgressBar_progressWidth = 6;
        public static int SemicircularProgressBar_scaleColor = 7;
        public static int SemicircularProgressBar_scaleWidth = 8;

        private styleable() {
        }
    }

    public static final class xml {
        public static int root_preferences = 2132082693;

        private xml() {
        }
    }
}
