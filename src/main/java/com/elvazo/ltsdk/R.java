package com.elvazo.ltsdk;

/**
 * Application resources
 */
@SuppressWarnings("ALL")
public final class R {
    private R() {}
    
    public static final class drawable {
        private drawable() {}
        
        public static final int ltmb_ad_a = 2131232000;
        
        public static final int ltmb_ad_arrow_base = 2131232001;
        
        public static final int ltmb_ad_arrow_down = 2131232002;
        
        public static final int ltmb_ad_arrow_left = 2131232003;
        
        public static final int ltmb_ad_arrow_right = 2131232004;
        
        public static final int ltmb_ad_arrow_up = 2131232005;
        
        public static final int ltmb_ad_draw_submit_btn_bg = 2131232057;
        
        public static final int ltmb_ad_draw_submit_btn_bg_d12 = 2131232058;
        
        public static final int ltmb_ad_image_ad_close = 2131232059;
        
        public static final int ltmb_ad_image_ad_logo = 2131232060;
        
        public static final int ltmb_ad_image_ad_sound_off = 2131232061;
        
        public static final int ltmb_ad_image_ad_sound_on = 2131232062;
        
        public static final int ltmb_ad_image_shake_new = 2131232063;
        
        public static final int ltmb_ad_image_video_back_left = 2131232064;
        
        public static final int ltmb_ad_image_video_fullscreen = 2131232065;
        
        public static final int ltmb_ad_image_video_mute = 2131232066;
        
        public static final int ltmb_ad_image_video_play = 2131232067;
        
        public static final int ltmb_ad_image_video_replay = 2131232068;
        
        public static final int ltmb_ad_image_video_small = 2131232069;
        
        public static final int ltmb_ad_image_video_unmute = 2131232070;
        
        public static final int ltmb_ad_joy_pocket_1 = 2131232071;
        
        public static final int ltmb_ad_joy_pocket_2 = 2131232072;
        
        public static final int ltmb_ad_joy_pocket_3 = 2131232073;
        
        public static final int ltmb_ad_jz_add_volume = 2131232074;
        
        public static final int ltmb_ad_jz_back_normal = 2131232075;
        
        public static final int ltmb_ad_jz_back_pressed = 2131232076;
        
        public static final int ltmb_ad_jz_back_tiny_normal = 2131232077;
        
        public static final int ltmb_ad_jz_back_tiny_pressed = 2131232078;
        
        public static final int ltmb_ad_jz_backward_icon = 2131232079;
        
        public static final int ltmb_ad_jz_battery_level_10 = 2131232080;
        
        public static final int ltmb_ad_jz_battery_level_100 = 2131232081;
        
        public static final int ltmb_ad_jz_battery_level_30 = 2131232082;
        
        public static final int ltmb_ad_jz_battery_level_50 = 2131232083;
        
        public static final int ltmb_ad_jz_battery_level_70 = 2131232084;
        
        public static final int ltmb_ad_jz_battery_level_90 = 2131232085;
        
        public static final int ltmb_ad_jz_bottom_bg = 2131232086;
        
        public static final int ltmb_ad_jz_bottom_progress = 2131232087;
        
        public static final int ltmb_ad_jz_bottom_seek_progress = 2131232088;
        
        public static final int ltmb_ad_jz_bottom_seek_thumb = 2131232089;
        
        public static final int ltmb_ad_jz_brightness_video = 2131232090;
        
        public static final int ltmb_ad_jz_clarity_popwindow_bg = 2131232091;
        
        public static final int ltmb_ad_jz_click_back_selector = 2131232092;
        
        public static final int ltmb_ad_jz_click_back_tiny_selector = 2131232093;
        
        public static final int ltmb_ad_jz_click_pause_selector = 2131232094;
        
        public static final int ltmb_ad_jz_click_play_selector = 2131232095;
        
        public static final int ltmb_ad_jz_click_replay_selector = 2131232096;
        
        public static final int ltmb_ad_jz_click_share_selector = 2131232097;
        
        public static final int ltmb_ad_jz_close_volume = 2131232098;
        
        public static final int ltmb_ad_jz_dialog_progress = 2131232099;
        
        public static final int ltmb_ad_jz_dialog_progress_bg = 2131232100;
        
        public static final int ltmb_ad_jz_enlarge = 2131232101;
        
        public static final int ltmb_ad_jz_forward_icon = 2131232102;
        
        public static final int ltmb_ad_jz_loading = 2131232103;
        
        public static final int ltmb_ad_jz_loading_bg = 2131232104;
        
        public static final int ltmb_ad_jz_pause_normal = 2131232105;
        
        public static final int ltmb_ad_jz_pause_pressed = 2131232106;
        
        public static final int ltmb_ad_jz_play_normal = 2131232107;
        
        public static final int ltmb_ad_jz_play_pressed = 2131232108;
        
        public static final int ltmb_ad_jz_restart_normal = 2131232109;
        
        public static final int ltmb_ad_jz_restart_pressed = 2131232110;
        
        public static final int ltmb_ad_jz_seek_thumb_normal = 2131232111;
        
        public static final int ltmb_ad_jz_seek_thumb_pressed = 2131232112;
        
        public static final int ltmb_ad_jz_share_normal = 2131232113;
        
        public static final int ltmb_ad_jz_share_pressed = 2131232114;
        
        public static final int ltmb_ad_jz_shrink = 2131232115;
        
        public static final int ltmb_ad_jz_title_bg = 2131232116;
        
        public static final int ltmb_ad_jz_volume_icon = 2131232117;
        
        public static final int ltmb_ad_jz_volume_progress_bg = 2131232118;
        
        public static final int ltmb_ad_retry_bg = 2131232148;
        
        public static final int ltmb_ad_reward_audio_control_bg = 2131232149;
        
        public static final int ltmb_ad_reward_video_shake_text_bg = 2131232150;
        
        public static final int ltmb_ad_round_bg = 2131232151;
        
        public static final int ltmb_ad_shake_full_layout_tips_bg = 2131232152;
        
        public static final int ltmb_ad_shape_app_icon_bg = 2131232153;
        
        public static final int ltmb_ad_shape_app_info_bg = 2131232154;
        
        public static final int ltmb_ad_shape_auto_open_bg = 2131232155;
        
        public static final int ltmb_ad_shape_auto_open_btn = 2131232156;
        
        public static final int ltmb_ad_shape_blur_bg = 2131232157;
        
        public static final int ltmb_ad_shape_close_bt = 2131232158;
        
        public static final int ltmb_ad_shape_continue_btn = 2131232159;
        
        public static final int ltmb_ad_shape_cta_bg = 2131232160;
        
        public static final int ltmb_ad_shape_cta_bt = 2131232161;
        
        public static final int ltmb_ad_shape_dialog_bg = 2131232162;
        
        public static final int ltmb_ad_shape_download_btn = 2131232163;
        
        public static final int ltmb_ad_shape_exit_btn = 2131232164;
        
        public static final int ltmb_ad_shape_image_video_block = 2131232165;
        
        public static final int ltmb_ad_shape_open_app_bg = 2131232166;
        
        public static final int ltmb_ad_shape_open_dialog_bg = 2131232167;
        
        public static final int ltmb_ad_shape_skip_bt = 2131232168;
        
        public static final int ltmb_ad_shape_skip_button_bg = 2131232169;
        
        public static final int ltmb_ad_shape_video_progress = 2131232170;
        
        public static final int ltmb_ad_shape_view_bg = 2131232171;
        
        public static final int ltmb_ad_skip_btn_bg_01 = 2131232172;
        
        public static final int ltmb_ad_whitebg_stroke33 = 2131232173;
        
        public static final int ltmb_round_shape_15d_white = 2131232174;
        
        public static final int ltmb_round_shape_20d_white = 2131232175;
        
        public static final int ltmb_round_shape_22d = 2131232176;
        
        public static final int ltmb_round_shape_42d_white_line = 2131232177;
        
        public static final int ltmb_tags_back = 2131232178;
        
        public static final int progress_background = 2131232342;
        
        public static final int progress_progress = 2131232343;
    }
    
    public static final class mipmap {
        private mipmap() {}
        
        public static final int ltmb_ad_draw_close_btn_image = 2131690047;
        
        public static final int ltmb_ad_return_black_btn = 2131690048;
        
        public static final int ltmb_ad_reward_video_close_btn = 2131690049;
        
        public static final int ltmb_ad_reward_video_gift = 2131690050;
        
        public static final int ltmb_ad_reward_video_mark = 2131690051;
        
        public static final int ltmb_ad_reward_video_star = 2131690052;
        
        public static final int ltmb_draw_mark_image = 2131690053;
        
        public static final int ltmb_reward_video_mute_off = 2131690054;
        
        public static final int ltmb_reward_video_mute_on = 2131690055;
        
        public static final int ltmb_video_mute_off = 2131690056;
        
        public static final int ltmb_video_mute_on = 2131690057;
        
        public static final int ltmb_video_play_start_img = 2131690058;
        
        public static final int slpash_shake_img = 2131690115;
        
        public static final int splash_logo_img = 2131690116;
    }
    
    public static final class xml {
        private xml() {}
        
        public static final int ltmb_ad_jz_network_security_config = 2132082700;
        
        public static final int ltmb_ad_provider_paths = 2132082701;
        
        public static final int ltmb_ad_qy_paths = 2132082702;
        
        public static final int ltmb_provider_paths = 2132082703;
        
        public static final int ltmb_yys_provider_paths = 2132082704;
    }
    
    public static final class attr {
        private attr() {}
        
        public static final int ltmb_ad_ci_border_color = 2130969576;
        
        public static final int ltmb_ad_ci_border_width = 2130969577;
        
        public static final int ltmb_ad_ci_create_border = 2130969578;
        
        public static final int ltmb_ad_ci_round_radius = 2130969579;
        
        public static final int ltmb_ad_ci_shape_type = 2130969580;
        
        public static final int ltmb_ad_la_colors = 2130969581;
        
        public static final int ltmb_ad_la_duration = 2130969582;
        
        public static final int ltmb_ad_la_k = 2130969583;
        
        public static final int ltmb_ad_la_play_mode = 2130969584;
        
        public static final int ltmb_ad_la_positions = 2130969585;
        
        public static final int ltmb_ad_la_radius = 2130969586;
        
        public static final int ltmb_ad_la_repeat = 2130969587;
        
        public static final int ltmb_ad_la_w = 2130969588;
        
        public static final int round = 2130969749;
    }
    
    public static final class anim {
        private anim() {}
        
        public static final int ltmb_ad_dialog_slide_in_bottom = 2130772052;
        
        public static final int ltmb_ad_dialog_slide_out_bottom = 2130772053;
    }
    
    public static final class dimen {
        private dimen() {}
        
        public static final int ltmb_ad_30 = 2131165831;
        
        public static final int ltmb_ad_45 = 2131165832;
        
        public static final int ltmb_ad_inter_margin_left = 2131165840;
        
        public static final int jz_start_button_w_h_fullscreen = 2131165547;
        
        public static final int jz_start_button_w_h_normal = 2131165548;
    }
    
    public static final class layout {
        private layout() {}
        
        public static final int ltmb_ad_banner_view_left2right = 2131559342;
        
        public static final int ltmb_ad_banner_view_long = 2131559343;
        
        public static final int ltmb_ad_banner_view_right2left = 2131559344;
        
        public static final int ltmb_ad_dialog_open = 2131559355;
        
        public static final int ltmb_ad_dialog_skip_intercept = 2131559356;
        
        public static final int ltmb_ad_draw_view_01 = 2131559357;
        
        public static final int ltmb_ad_draw_view_02 = 2131559358;
        
        public static final int ltmb_ad_draw_view_jzv_01 = 2131559359;
        
        public static final int ltmb_ad_draw_view_jzv_02 = 2131559360;
        
        public static final int ltmb_ad_include_ad_video_01 = 2131559361;
        
        public static final int ltmb_ad_include_ad_video_02 = 2131559362;
        
        public static final int ltmb_ad_include_ad_video_full = 2131559363;
        
        public static final int ltmb_ad_interstitial_ad_dialog = 2131559364;
        
        public static final int ltmb_ad_jz_dialog_brightness = 2131559365;
        
        public static final int ltmb_ad_jz_dialog_progress = 2131559366;
        
        public static final int ltmb_ad_jz_dialog_volume = 2131559367;
        
        public static final int ltmb_ad_jz_layout_clarity = 2131559368;
        
        public static final int ltmb_ad_jz_layout_clarity_item = 2131559369;
        
        public static final int ltmb_ad_jz_layout_std = 2131559370;
        
        public static final int ltmb_ad_layout_app_info = 2131559371;
        
        public static final int ltmb_ad_layout_feedback = 2131559372;
        
        public static final int ltmb_ad_layout_interstitial = 2131559373;
        
        public static final int ltmb_ad_layout_interstitial_container = 2131559374;
        
        public static final int ltmb_ad_layout_native_privacy = 2131559375;
        
        public static final int ltmb_ad_layout_open_ad = 2131559376;
        
        public static final int ltmb_ad_layout_reward = 2131559377;
        
        public static final int ltmb_ad_layout_splash = 2131559378;
        
        public static final int ltmb_ad_reward_video_01 = 2131559399;
        
        public static final int ltmb_ad_shake_banner_layout = 2131559400;
        
        public static final int ltmb_ad_shake_full_banner_layout = 2131559401;
        
        public static final int ltmb_ad_shake_full_layout = 2131559402;
        
        public static final int ltmb_ad_skip_btn_include_01 = 2131559403;
        
        public static final int ltmb_ad_splash_image_include_01 = 2131559404;
        
        public static final int ltmb_ad_splash_view = 2131559405;
        
        public static final int ltmb_ad_splash_view_full = 2131559406;
        
        public static final int ltmb_ad_video_player_layout = 2131559407;
        
        public static final int ltmb_dialog_reward_video_skip = 2131559408;
        
        public static final int activity_litemize_comment_details = 2131558489;
    }
    
    public static final class id {
        private id() {}
        
        public static final int appInfoLayout = 2131361933;
        
        public static final int appName = 2131361934;
        
        public static final int app_des = 2131361937;
        
        public static final int app_icon = 2131361938;
        
        public static final int app_name = 2131361940;
        
        public static final int appinfo = 2131361945;
        
        public static final int appname = 2131361950;
        
        public static final int auto = 2131361966;
        
        public static final int back = 2131361971;
        
        public static final int back_tiny = 2131361972;
        
        public static final int battery_level = 2131361985;
        
        public static final int battery_time_layout = 2131361986;
        
        public static final int bigTitle = 2131362133;
        
        public static final int bottom_progress = 2131362137;
        
        public static final int bottom_seek_progress = 2131362139;
        
        public static final int brightness_progressbar = 2131362149;
        
        public static final int cancel = 2131362253;
        
        public static final int clarity = 2131362285;
        
        public static final int closeBtn = 2131362293;
        
        public static final int container = 2131362310;
        
        public static final int ctName = 2131362325;
        
        public static final int cta_fl = 2131362326;
        
        public static final int ctp1 = 2131362376;
        
        public static final int ctp2 = 2131362377;
        
        public static final int current = 2131362378;
        
        public static final int desc = 2131362402;
        
        public static final int desc1 = 2131362403;
        
        public static final int desc2 = 2131362404;
        
        public static final int dialog_continue_btn = 2131362419;
        
        public static final int dialog_exit_btn = 2131362421;
        
        public static final int dialog_hint = 2131362422;
        
        public static final int dialog_title = 2131362425;
        
        public static final int downloadBtn = 2131362665;
        
        public static final int downloadBtnLayout = 2131362666;
        
        public static final int duration_image_tip = 2131362684;
        
        public static final int duration_progressbar = 2131362685;
        
        public static final int fb_rb_click = 2131362810;
        
        public static final int fb_rb_close = 2131362811;
        
        public static final int fb_rb_copy = 2131362812;
        
        public static final int fb_rb_illegal = 2131362813;
        
        public static final int fb_rb_jump = 2131362814;
        
        public static final int fb_rb_other = 2131362815;
        
        public static final int fb_rb_sham = 2131362816;
        
        public static final int fb_rb_show_exception = 2131362817;
        
        public static final int fb_rb_uninterested = 2131362818;
        
        public static final int fb_rb_vulgar = 2131362819;
        
        public static final int fb_rg = 2131362820;
        
        public static final int feddback_close = 2131362821;
        
        public static final int feedback_content = 2131362822;
        
        public static final int feedback_submit = 2131362823;
        
        public static final int fullscreen = 2131362869;
        
        public static final int gift = 2131362875;
        
        public static final int giftTime = 2131362876;
        
        public static final int imageResource = 2131362922;
        
        public static final int infoLayout1 = 2131363192;
        
        public static final int infoLayout2 = 2131363193;
        
        public static final int inputHint = 2131363194;
        
        public static final int layout_bottom = 2131363932;
        
        public static final int layout_top = 2131363943;
        
        public static final int len = 2131363955;
        
        public static final int line = 2131363957;
        
        public static final int loading = 2131364482;
        
        public static final int logo = 2131364486;
        
        public static final int logo1 = 2131364487;
        
        public static final int logo2 = 2131364488;
        
        public static final int ltmb_ad_interstitial = 2131364656;
        
        public static final int ltmb_ad_interstitial_app_icon = 2131364657;
        
        public static final int ltmb_ad_interstitial_app_info = 2131364658;
        
        public static final int ltmb_ad_interstitial_app_title = 2131364659;
        
        public static final int ltmb_ad_interstitial_blur_image = 2131364660;
        
        public static final int ltmb_ad_interstitial_click_group = 2131364661;
        
        public static final int ltmb_ad_interstitial_close_ll = 2131364662;
        
        public static final int ltmb_ad_interstitial_close_text = 2131364663;
        
        public static final int ltmb_ad_interstitial_cta_bt = 2131364664;
        
        public static final int ltmb_ad_interstitial_cta_bt_bottom = 2131364665;
        
        public static final int ltmb_ad_interstitial_cta_bt_gd = 2131364666;
        
        public static final int ltmb_ad_interstitial_cta_ll = 2131364667;
        
        public static final int ltmb_ad_interstitial_logo_image = 2131364668;
        
        public static final int ltmb_ad_interstitial_post = 2131364669;
        
        public static final int ltmb_ad_interstitial_post_image = 2131364670;
        
        public static final int ltmb_ad_interstitial_post_media = 2131364671;
        
        public static final int ltmb_ad_interstitial_privacy_ll = 2131364672;
        
        public static final int ltmb_ad_interstitial_shake_layout = 2131364673;
        
        public static final int ltmb_ad_interstitial_skip_ll = 2131364674;
        
        public static final int ltmb_ad_interstitial_skip_text = 2131364675;
        
        public static final int ltmb_ad_interstitial_small_shake = 2131364676;
        
        public static final int ltmb_ad_interstitial_sound_and_skip_layout = 2131364677;
        
        public static final int ltmb_ad_interstitial_sound_image = 2131364678;
        
        public static final int ltmb_ad_native_video_app_container = 2131364679;
        
        public static final int ltmb_ad_native_video_big_replay = 2131364680;
        
        public static final int ltmb_ad_native_video_blurImageView = 2131364681;
        
        public static final int ltmb_ad_native_video_bottom_progress = 2131364682;
        
        public static final int ltmb_ad_native_video_fullscreen_btn = 2131364683;
        
        public static final int ltmb_ad_native_video_fullscreen_rl = 2131364684;
        
        public static final int ltmb_ad_native_video_layout_bottom = 2131364685;
        
        public static final int ltmb_ad_native_video_sound_btn = 2131364686;
        
        public static final int ltmb_ad_native_video_sound_rl = 2131364687;
        
        public static final int ltmb_ad_native_video_start_btn = 2131364688;
        
        public static final int ltmb_ad_native_video_start_rl = 2131364689;
        
        public static final int ltmb_ad_native_video_surface_container = 2131364690;
        
        public static final int ltmb_ad_native_video_thumb = 2131364691;
        
        public static final int ltmb_ad_open_ad_button = 2131364692;
        
        public static final int ltmb_ad_open_ad_image = 2131364693;
        
        public static final int ltmb_ad_open_ad_text = 2131364694;
        
        public static final int ltmb_ad_reward_app_developer = 2131364702;
        
        public static final int ltmb_ad_reward_app_icon = 2131364703;
        
        public static final int ltmb_ad_reward_app_info_include = 2131364704;
        
        public static final int ltmb_ad_reward_app_info_layout = 2131364705;
        
        public static final int ltmb_ad_reward_app_name = 2131364706;
        
        public static final int ltmb_ad_reward_app_version = 2131364707;
        
        public static final int ltmb_ad_reward_blur_image = 2131364708;
        
        public static final int ltmb_ad_reward_close_image = 2131364709;
        
        public static final int ltmb_ad_reward_cta_bt = 2131364710;
        
        public static final int ltmb_ad_reward_cta_bt_bottom = 2131364711;
        
        public static final int ltmb_ad_reward_cta_bt_gd = 2131364712;
        
        public static final int ltmb_ad_reward_cta_group = 2131364713;
        
        public static final int ltmb_ad_reward_cta_ll = 2131364714;
        
        public static final int ltmb_ad_reward_left_time_ll = 2131364715;
        
        public static final int ltmb_ad_reward_left_time_text = 2131364716;
        
        public static final int ltmb_ad_reward_ll = 2131364717;
        
        public static final int ltmb_ad_reward_logo_image = 2131364718;
        
        public static final int ltmb_ad_reward_post_image = 2131364719;
        
        public static final int ltmb_ad_reward_post_media = 2131364720;
        
        public static final int ltmb_ad_reward_privacy_include = 2131364721;
        
        public static final int ltmb_ad_reward_rl = 2131364722;
        
        public static final int ltmb_ad_reward_shake_layout = 2131364723;
        
        public static final int ltmb_ad_reward_skip_button = 2131364724;
        
        public static final int ltmb_ad_reward_small_shake = 2131364725;
        
        public static final int ltmb_ad_reward_sound_and_skip_layout = 2131364726;
        
        public static final int ltmb_ad_reward_sound_image = 2131364727;
        
        public static final int ltmb_ad_splash_blur_image = 2131364728;
        
        public static final int ltmb_ad_splash_cta_bt = 2131364729;
        
        public static final int ltmb_ad_splash_cta_bt_bottom = 2131364730;
        
        public static final int ltmb_ad_splash_cta_bt_gd = 2131364731;
        
        public static final int ltmb_ad_splash_cta_ll = 2131364732;
        
        public static final int ltmb_ad_splash_icon_text_layout = 2131364733;
        
        public static final int ltmb_ad_splash_logo_image = 2131364734;
        
        public static final int ltmb_ad_splash_post_group = 2131364735;
        
        public static final int ltmb_ad_splash_post_image = 2131364736;
        
        public static final int ltmb_ad_splash_post_media = 2131364737;
        
        public static final int ltmb_ad_splash_privacy_ll = 2131364738;
        
        public static final int ltmb_ad_splash_shake_group = 2131364739;
        
        public static final int ltmb_ad_splash_shake_layout = 2131364740;
        
        public static final int ltmb_ad_splash_shake_text = 2131364741;
        
        public static final int ltmb_ad_splash_skip_ll = 2131364742;
        
        public static final int ltmb_ad_splash_skip_text = 2131364743;
        
        public static final int ltmb_ad_splash_sound_and_skip_layout = 2131364744;
        
        public static final int ltmb_ad_splash_sound_image = 2131364745;
        
        public static final int manual = 2131364752;
        
        public static final int mark = 2131364753;
        
        public static final int minTitle = 2131365022;
        
        public static final int muteLayout = 2131365254;
        
        public static final int player = 2131365347;
        
        public static final int progressBtn = 2131365363;
        
        public static final int progress_horizontal = 2131365366;
        
        public static final int progress_layout = 2131365367;
        
        public static final int progress_title = 2131365368;
        
        public static final int replay_text = 2131365592;
        
        public static final int retry_btn = 2131365594;
        
        public static final int retry_layout = 2131365595;
        
        public static final int returnBtn = 2131365596;
        
        public static final int rootLayout = 2131365649;
        
        public static final int rootView = 2131365650;
        
        public static final int shakeImage = 2131365724;
        
        public static final int shakeLayout = 2131365725;
        
        public static final int shakeText = 2131365726;
        
        public static final int skipBtnLayout = 2131365828;
        
        public static final int skipSecond = 2131365830;
        
        public static final int skipText = 2131365831;
        
        public static final int sourceImageView = 2131365849;
        
        public static final int start = 2131365874;
        
        public static final int start_layout = 2131365878;
        
        public static final int submit = 2131365886;
        
        public static final int submit1 = 2131365887;
        
        public static final int submit2 = 2131365888;
        
        public static final int surface_container = 2131365892;
        
        public static final int tag1 = 2131365974;
        
        public static final int tag2 = 2131365975;
        
        public static final int tag3 = 2131365976;
        
        public static final int tags = 2131365990;
        
        public static final int test = 2131365993;
        
        public static final int themeImage = 2131366018;
        
        public static final int thumb = 2131366022;
        
        public static final int title = 2131366026;
        
        public static final int title1 = 2131366027;
        
        public static final int title2 = 2131366028;
        
        public static final int titleLayout = 2131366030;
        
        public static final int total = 2131366039;
        
        public static final int tv_brightness = 2131366612;
        
        public static final int tv_current = 2131366657;
        
        public static final int tv_duration = 2131366669;
        
        public static final int tv_volume = 2131367039;
        
        public static final int videoMuteBtn = 2131367293;
        
        public static final int videoRootLayout = 2131367294;
        
        public static final int videoTheme = 2131367295;
        
        public static final int videoTime = 2131367296;
        
        public static final int videoView = 2131367297;
        
        public static final int video_container = 2131367298;
        
        public static final int video_current_time = 2131367300;
        
        public static final int video_item = 2131367302;
        
        public static final int video_quality_wrapper_area = 2131367303;
        
        public static final int volume_image_tip = 2131367324;
        
        public static final int volume_progressbar = 2131367325;
        
        public static final int webView = 2131367344;
    }
    
    public static final class string {
        private string() {}
        
        public static final int click_to_restart = 2131886184;
        
        public static final int ltmb_ad_ad = 2131886843;
        
        public static final int ltmb_ad_ad_desc = 2131886844;
        
        public static final int ltmb_ad_ad_title = 2131886845;
        
        public static final int ltmb_ad_back = 2131886846;
        
        public static final int ltmb_ad_click_show = 2131886867;
        
        public static final int ltmb_ad_close = 2131886868;
        
        public static final int ltmb_ad_close_ad_cancel = 2131886869;
        
        public static final int ltmb_ad_close_ad_message = 2131886870;
        
        public static final int ltmb_ad_close_ad_ok = 2131886871;
        
        public static final int ltmb_ad_close_ad_title = 2131886872;
        
        public static final int ltmb_ad_close_args = 2131886873;
        
        public static final int ltmb_ad_shake_see_detail = 2131886877;
        
        public static final int ltmb_ad_skip5 = 2131886878;
        
        public static final int ltmb_ad_skip_ad_args = 2131886879;
        
        public static final int ltmb_ad_skip_args1 = 2131886880;
        
        public static final int ltmb_ad_skip_args2 = 2131886881;
        
        public static final int no_url = 2131886924;
        
        public static final int replay = 2131886941;
        
        public static final int tips_not_wifi = 2131886992;
        
        public static final int tips_not_wifi_cancel = 2131886993;
        
        public static final int tips_not_wifi_confirm = 2131886994;
        
        public static final int video_loading_failed = 2131887177;
    }
    
    public static final class style {
        private style() {}
        
        public static final int ltmb_ad_base_theme = 2131952471;
        
        public static final int ltmb_ad_custom_dialog = 2131952479;
        
        public static final int ltmb_ad_custom_fullscreen_dialog = 2131952480;
        
        public static final int ltmb_ad_dialog_window_anim = 2131952481;
        
        public static final int ltmb_ad_land_theme = 2131952482;
        
        public static final int ltmb_ad_transparent_lang = 2131952489;
        
        public static final int ltmb_ad_transparent_style = 2131952490;
        
        public static final int ltmb_jz_popup_toast_anim = 2131952491;
        
        public static final int ltmb_jz_style_dialog_progress = 2131952492;
        
        public static final int ltmb_TransparentDialogTheme = 2131952470;
    }
    
    public static final class raw {
        private raw() {}
        
        public static final int ltmb_ad_core_img = 2131820550;
        
        public static final int ltmb_ad_keep = 2131820551;
    }
    
    public static final class styleable {
        private styleable() {}
        
        public static final int[] LTAdRoundedCornerImageView = { 2130969749 };
        
        public static final int LTAdRoundedCornerImageView_round = 0;
        
        public static final int[] TbCircleImageView = { 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580 };
        
        public static final int TbCircleImageView_ltmb_ad_blk_ci_border_color = 0;
        
        public static final int TbCircleImageView_ltmb_ad_blk_ci_border_width = 1;
        
        public static final int TbCircleImageView_ltmb_ad_blk_ci_create_border = 2;
        
        public static final int TbCircleImageView_ltmb_ad_blk_ci_round_radius = 3;
        
        public static final int TbCircleImageView_ltmb_ad_blk_ci_shape_type = 4;
        
        public static final int TbCircleImageView_ltmb_ad_ci_border_color = 5;
        
        public static final int TbCircleImageView_ltmb_ad_ci_border_width = 6;
        
        public static final int TbCircleImageView_ltmb_ad_ci_create_border = 7;
        
        public static final int TbCircleImageView_ltmb_ad_ci_round_radius = 8;
        
        public static final int TbCircleImageView_ltmb_ad_ci_shape_type = 9;
        
        public static final int[] TbLightingAnimationView = { 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588 };
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_colors = 0;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_duration = 1;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_k = 2;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_play_mode = 3;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_positions = 4;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_radius = 5;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_repeat = 6;
        
        public static final int TbLightingAnimationView_ltmb_ad_blk_la_w = 7;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_colors = 8;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_duration = 9;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_k = 10;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_play_mode = 11;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_positions = 12;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_radius = 13;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_repeat = 14;
        
        public static final int TbLightingAnimationView_ltmb_ad_la_w = 15;
    }
}
