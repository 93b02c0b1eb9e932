/*
 * Holds int identifiers for drawable images as constants in one final class that cannot be
 * instantiated, so callers name an image by field rather than by number. Nothing here runs,
 * because every member is a compile-time constant. The compiler copies each value into every class
 * that reads it, so a changed value reaches callers only once they are recompiled. Fields are
 * declared in ASCII order of their names, and their values rise in that same order down the list,
 * so a name can be found by scanning.
 */
package com.weldaria.maker.common;

/**
 * Final, with only a private constructor, so the class can be neither subclassed nor instantiated.
 * Fields are read statically, as in R$drawable.ic_bell. Because each is a constant expression, any
 * of them is legal as a case label in a switch over an int, and no two share a value, so such
 * labels never collide.
 */
public final class R$drawable {
   /**
    * figma_ic_award (2131231002) and figma_ic_filter (2131231003) are separate identifiers from
    * ic_award (2131231039) and ic_filter (2131231160). Changing the prefix selects a different
    * value, not an alias of the same one.
    */
   public static final int figma_ic_award = 2131231002;
   public static final int figma_ic_filter = 2131231003;
   /**
    * The figma_ fields sort ahead of the ic_ fields by name, and the values keep that order.
    * figma_ic_filter is 2131231003 and ic_activity jumps to 2131231012.
    */
   public static final int ic_activity = 2131231012;
   public static final int ic_add_reactions = 2131231013;
   public static final int ic_airplay = 2131231014;
   public static final int ic_alert_circle = 2131231015;
   public static final int ic_alert_octagon = 2131231016;
   public static final int ic_alert_triangle = 2131231017;
   public static final int ic_align_center = 2131231018;
   public static final int ic_align_justify = 2131231019;
   public static final int ic_align_left = 2131231020;
   public static final int ic_align_right = 2131231021;
   public static final int ic_anchor = 2131231022;
   public static final int ic_aperture = 2131231023;
   public static final int ic_archive = 2131231024;
   /**
    * Values are not contiguous. ic_archive is 2131231024 but the next field, ic_arrow_down, is
    * 2131231026. No identifier can be derived from a neighbour by adding or subtracting an offset;
    * each must be referenced by its field name.
    */
   public static final int ic_arrow_down = 2131231026;
   public static final int ic_arrow_down_circle = 2131231027;
   public static final int ic_arrow_down_left = 2131231028;
   public static final int ic_arrow_down_right = 2131231029;
   /**
    * Plain and _circle variants of one direction are separate constants. ic_arrow_left is
    * 2131231030 and ic_arrow_left_circle 2131231031, so switching to the circled icon means naming
    * the other field, even where the values happen to sit one apart.
    */
   public static final int ic_arrow_left = 2131231030;
   public static final int ic_arrow_left_circle = 2131231031;
   public static final int ic_arrow_right = 2131231032;
   public static final int ic_arrow_right_circle = 2131231033;
   public static final int ic_arrow_up = 2131231034;
   public static final int ic_arrow_up_circle = 2131231035;
   public static final int ic_arrow_up_left = 2131231036;
   public static final int ic_arrow_up_right = 2131231037;
   public static final int ic_at_sign = 2131231038;
   public static final int ic_award = 2131231039;
   /**
    * A trailing _2 or _3 names another identifier with its own value, not a size or count.
    * ic_bar_chart is 2131231040 and ic_bar_chart_2 2131231041, and the same holds for the edit,
    * link, maximize, minimize, navigation, share and trash families.
    */
   public static final int ic_bar_chart = 2131231040;
   public static final int ic_bar_chart_2 = 2131231041;
   public static final int ic_battery = 2131231042;
   public static final int ic_battery_charging = 2131231043;
   public static final int ic_bell = 2131231044;
   public static final int ic_bell_off = 2131231045;
   public static final int ic_bluetooth = 2131231046;
   public static final int ic_bold = 2131231047;
   public static final int ic_book = 2131231048;
   public static final int ic_book_open = 2131231049;
   public static final int ic_bookmark = 2131231050;
   /**
    * ic_bookmark (2131231050) to ic_box (2131231053) skips two values, and ic_calendar
    * (2131231055) to ic_camera (2131231062) skips six. Gaps like these appear throughout, so
    * counts of fields and spans of values do not match.
    */
   public static final int ic_box = 2131231053;
   public static final int ic_briefcase = 2131231054;
   public static final int ic_calendar = 2131231055;
   public static final int ic_camera = 2131231062;
   public static final int ic_camera_off = 2131231063;
   public static final int ic_cast = 2131231065;
   public static final int ic_celebration = 2131231067;
   public static final int ic_champion = 2131231068;
   /**
    * ic_check, ic_check_circle and ic_check_square run 2131231080 to 2131231082. The shape suffix
    * picks the field; there is no shared base value to which a shape is added.
    */
   public static final int ic_check = 2131231080;
   public static final int ic_check_circle = 2131231081;
   public static final int ic_check_square = 2131231082;
   public static final int ic_chevron_down = 2131231083;
   public static final int ic_chevron_left = 2131231084;
   public static final int ic_chevron_right = 2131231085;
   public static final int ic_chevron_up = 2131231086;
   /**
    * ic_chevrons_ (plural) fields are distinct from the ic_chevron_ (singular) fields above them.
    * ic_chevron_down is 2131231083 and ic_chevrons_down 2131231087, so the trailing s changes
    * which identifier is used.
    */
   public static final int ic_chevrons_down = 2131231087;
   public static final int ic_chevrons_left = 2131231088;
   public static final int ic_chevrons_right = 2131231089;
   public static final int ic_chevrons_up = 2131231090;
   public static final int ic_chrome = 2131231091;
   public static final int ic_circle = 2131231092;
   public static final int ic_circle_warning_filled = 2131231093;
   public static final int ic_clipboard = 2131231095;
   public static final int ic_clock = 2131231096;
   public static final int ic_cloud = 2131231098;
   public static final int ic_cloud_drizzle = 2131231099;
   public static final int ic_cloud_lightning = 2131231100;
   public static final int ic_cloud_off = 2131231101;
   public static final int ic_cloud_rain = 2131231102;
   public static final int ic_cloud_snow = 2131231103;
   public static final int ic_code = 2131231104;
   public static final int ic_codepen = 2131231105;
   public static final int ic_codesandbox = 2131231106;
   public static final int ic_coffee = 2131231107;
   public static final int ic_columns = 2131231108;
   public static final int ic_command = 2131231109;
   public static final int ic_compass = 2131231110;
   public static final int ic_copy = 2131231111;
   /**
    * Both word orders exist for corner icons and each is its own field. ic_corner_down_left is
    * 2131231114 while ic_corner_left_down is 2131231116, so the order of the two directions in the
    * name decides the constant.
    */
   public static final int ic_corner_down_left = 2131231114;
   public static final int ic_corner_down_right = 2131231115;
   public static final int ic_corner_left_down = 2131231116;
   public static final int ic_corner_left_up = 2131231117;
   public static final int ic_corner_right_down = 2131231118;
   public static final int ic_corner_right_up = 2131231119;
   public static final int ic_corner_up_left = 2131231120;
   public static final int ic_corner_up_right = 2131231121;
   public static final int ic_cpu = 2131231122;
   public static final int ic_credit_card = 2131231123;
   public static final int ic_crop = 2131231124;
   public static final int ic_crosshair = 2131231125;
   public static final int ic_database = 2131231126;
   /**
    * ic_delete (2131231127), ic_trash (2131231350) and ic_trash_2 (2131231351) are three unrelated
    * values. Code that switches between them must refer to each by name.
    */
   public static final int ic_delete = 2131231127;
   public static final int ic_disc = 2131231128;
   public static final int ic_divide = 2131231129;
   public static final int ic_divide_circle = 2131231130;
   public static final int ic_divide_square = 2131231131;
   public static final int ic_dollar_sign = 2131231132;
   public static final int ic_download = 2131231134;
   public static final int ic_download_cloud = 2131231135;
   public static final int ic_dribbble = 2131231136;
   public static final int ic_droplet = 2131231137;
   public static final int ic_edit = 2131231138;
   public static final int ic_edit_2 = 2131231139;
   public static final int ic_edit_3 = 2131231140;
   public static final int ic_ellipsis = 2131231141;
   public static final int ic_empty = 2131231142;
   public static final int ic_external_link = 2131231145;
   public static final int ic_eye = 2131231146;
   /**
    * ic_eye and ic_eye_off are separate from the ic_eye_visibility_ pair, which carries a _white
    * suffix. ic_eye_visibility_off_white (2131231148) is declared before ic_eye_visibility_white
    * (2131231149) because o sorts before w.
    */
   public static final int ic_eye_off = 2131231147;
   public static final int ic_eye_visibility_off_white = 2131231148;
   public static final int ic_eye_visibility_white = 2131231149;
   public static final int ic_facebook = 2131231150;
   public static final int ic_fast_forward = 2131231152;
   public static final int ic_feather = 2131231153;
   public static final int ic_figma = 2131231154;
   public static final int ic_file = 2131231155;
   public static final int ic_file_minus = 2131231156;
   public static final int ic_file_plus = 2131231157;
   public static final int ic_file_text = 2131231158;
   public static final int ic_film = 2131231159;
   public static final int ic_filter = 2131231160;
   public static final int ic_flag = 2131231161;
   public static final int ic_flickr = 2131231162;
   public static final int ic_folder = 2131231163;
   public static final int ic_folder_minus = 2131231164;
   public static final int ic_folder_plus = 2131231165;
   public static final int ic_framer = 2131231168;
   public static final int ic_frown = 2131231169;
   public static final int ic_gallery_icon = 2131231171;
   public static final int ic_gift = 2131231172;
   public static final int ic_git_branch = 2131231173;
   public static final int ic_git_commit = 2131231174;
   public static final int ic_git_merge = 2131231175;
   public static final int ic_git_pull_request = 2131231176;
   public static final int ic_github = 2131231177;
   public static final int ic_gitlab = 2131231178;
   public static final int ic_globe = 2131231179;
   public static final int ic_grid = 2131231184;
   public static final int ic_hard_drive = 2131231185;
   public static final int ic_hash = 2131231186;
   public static final int ic_headphones = 2131231188;
   public static final int ic_heart = 2131231189;
   public static final int ic_help_circle = 2131231190;
   public static final int ic_hexagon = 2131231191;
   public static final int ic_home = 2131231192;
   public static final int ic_image = 2131231193;
   public static final int ic_inbox = 2131231194;
   public static final int ic_info = 2131231195;
   public static final int ic_instagram = 2131231196;
   public static final int ic_italic = 2131231198;
   public static final int ic_key = 2131231199;
   public static final int ic_layers = 2131231203;
   public static final int ic_layout = 2131231204;
   public static final int ic_life_buoy = 2131231205;
   public static final int ic_link = 2131231206;
   public static final int ic_link_2 = 2131231207;
   public static final int ic_linkedin = 2131231208;
   public static final int ic_list = 2131231209;
   /**
    * ic_loader is 2131231211 and ic_loading 2131231212. The two sit next to each other in value
    * and name but are separate identifiers; picking one for the other is not caught by the
    * compiler.
    */
   public static final int ic_loader = 2131231211;
   public static final int ic_loading = 2131231212;
   public static final int ic_lock = 2131231213;
   public static final int ic_log_in = 2131231214;
   public static final int ic_log_out = 2131231215;
   public static final int ic_mail = 2131231219;
   public static final int ic_map = 2131231220;
   public static final int ic_map_pin = 2131231221;
   public static final int ic_maximize = 2131231222;
   public static final int ic_maximize_2 = 2131231223;
   public static final int ic_meh = 2131231224;
   public static final int ic_menu = 2131231225;
   public static final int ic_message_circle = 2131231226;
   public static final int ic_message_square = 2131231227;
   public static final int ic_mic = 2131231228;
   public static final int ic_mic_off = 2131231229;
   public static final int ic_minimize = 2131231230;
   public static final int ic_minimize_2 = 2131231231;
   public static final int ic_minus = 2131231232;
   public static final int ic_minus_circle = 2131231233;
   public static final int ic_minus_square = 2131231234;
   public static final int ic_monitor = 2131231237;
   public static final int ic_moon = 2131231238;
   public static final int ic_more_horizontal = 2131231239;
   public static final int ic_more_vertical = 2131231240;
   public static final int ic_mouse_pointer = 2131231241;
   public static final int ic_move = 2131231242;
   public static final int ic_music = 2131231247;
   public static final int ic_navigation = 2131231248;
   public static final int ic_navigation_2 = 2131231249;
   public static final int ic_octagon = 2131231252;
   public static final int ic_offline = 2131231253;
   public static final int ic_omg = 2131231256;
   public static final int ic_open_in_new = 2131231257;
   public static final int ic_package = 2131231260;
   public static final int ic_paperclip = 2131231261;
   /**
    * ic_pause is 2131231262 and ic_pause_circle 2131231264, a gap of two between neighbours.
    * ic_pause_circle and ic_pause_circle_fill are still separate fields.
    */
   public static final int ic_pause = 2131231262;
   public static final int ic_pause_circle = 2131231264;
   public static final int ic_pause_circle_fill = 2131231265;
   public static final int ic_pen_tool = 2131231266;
   public static final int ic_percent = 2131231267;
   public static final int ic_person = 2131231268;
   public static final int ic_phone = 2131231269;
   public static final int ic_phone_call = 2131231270;
   public static final int ic_phone_forwarded = 2131231271;
   public static final int ic_phone_incoming = 2131231272;
   public static final int ic_phone_missed = 2131231273;
   public static final int ic_phone_off = 2131231274;
   public static final int ic_phone_outgoing = 2131231275;
   public static final int ic_pie_chart = 2131231277;
   /**
    * The play family here (ic_play, ic_play_button_app, ic_play_circle, ic_play_circle_fill) is
    * distinct from play_circle_fill at the end of the class. ic_play_circle_fill is 2131231282
    * while play_circle_fill is 2131231501.
    */
   public static final int ic_play = 2131231278;
   public static final int ic_play_button_app = 2131231280;
   public static final int ic_play_circle = 2131231281;
   public static final int ic_play_circle_fill = 2131231282;
   public static final int ic_plus = 2131231284;
   public static final int ic_plus_circle = 2131231285;
   public static final int ic_plus_square = 2131231286;
   public static final int ic_pocket = 2131231287;
   public static final int ic_power = 2131231288;
   /**
    * ic_preview_error (2131231289) and ic_unknown_error (2131231365) are separate fields. Error
    * handling that chooses an icon by case has to map each case to its own constant.
    */
   public static final int ic_preview_error = 2131231289;
   public static final int ic_printer = 2131231290;
   public static final int ic_radio = 2131231292;
   public static final int ic_refresh_ccw = 2131231294;
   public static final int ic_refresh_cw = 2131231295;
   public static final int ic_repeat = 2131231296;
   public static final int ic_rewind = 2131231298;
   public static final int ic_rotate_ccw = 2131231299;
   public static final int ic_rotate_cw = 2131231300;
   public static final int ic_rss = 2131231301;
   public static final int ic_sad = 2131231302;
   public static final int ic_save = 2131231303;
   public static final int ic_scissors = 2131231306;
   public static final int ic_search = 2131231307;
   public static final int ic_send = 2131231309;
   public static final int ic_server = 2131231310;
   public static final int ic_settings = 2131231311;
   public static final int ic_share = 2131231312;
   public static final int ic_share_2 = 2131231313;
   public static final int ic_shield = 2131231314;
   public static final int ic_shield_off = 2131231315;
   public static final int ic_shopping_bag = 2131231316;
   public static final int ic_shopping_cart = 2131231317;
   public static final int ic_shuffle = 2131231318;
   public static final int ic_sidebar = 2131231319;
   public static final int ic_skip_back = 2131231320;
   public static final int ic_skip_forward = 2131231321;
   public static final int ic_slack = 2131231322;
   public static final int ic_slash = 2131231323;
   public static final int ic_sliders = 2131231324;
   public static final int ic_smartphone = 2131231325;
   public static final int ic_smile = 2131231326;
   public static final int ic_speaker = 2131231327;
   public static final int ic_square = 2131231329;
   public static final int ic_star = 2131231330;
   public static final int ic_stop_circle = 2131231333;
   public static final int ic_sun = 2131231334;
   public static final int ic_sunrise = 2131231335;
   public static final int ic_sunset = 2131231336;
   public static final int ic_table = 2131231337;
   public static final int ic_tablet = 2131231338;
   public static final int ic_tag = 2131231339;
   public static final int ic_target = 2131231340;
   public static final int ic_terminal = 2131231341;
   public static final int ic_thermometer = 2131231342;
   public static final int ic_thumbs_down = 2131231343;
   public static final int ic_thumbs_up = 2131231344;
   /**
    * ic_tik_tok (2131231345) is declared before ic_tiktok (2131231346) because an underscore sorts
    * before the letter k in ASCII. Both names exist and hold different values.
    */
   public static final int ic_tik_tok = 2131231345;
   public static final int ic_tiktok = 2131231346;
   public static final int ic_toggle_left = 2131231347;
   public static final int ic_toggle_right = 2131231348;
   public static final int ic_tool = 2131231349;
   public static final int ic_trash = 2131231350;
   public static final int ic_trash_2 = 2131231351;
   public static final int ic_trello = 2131231352;
   public static final int ic_trending_down = 2131231353;
   public static final int ic_trending_up = 2131231354;
   public static final int ic_triangle = 2131231355;
   public static final int ic_truck = 2131231356;
   public static final int ic_tv = 2131231358;
   public static final int ic_twitch = 2131231359;
   public static final int ic_twitter = 2131231360;
   public static final int ic_type = 2131231362;
   public static final int ic_umbrella = 2131231363;
   public static final int ic_underline = 2131231364;
   public static final int ic_unknown_error = 2131231365;
   public static final int ic_unlock = 2131231366;
   public static final int ic_upload = 2131231367;
   public static final int ic_upload_cloud = 2131231368;
   public static final int ic_user = 2131231369;
   public static final int ic_user_check = 2131231370;
   public static final int ic_user_minus = 2131231371;
   public static final int ic_user_plus = 2131231372;
   public static final int ic_user_x = 2131231373;
   public static final int ic_users = 2131231374;
   public static final int ic_vector_stroke = 2131231375;
   public static final int ic_video = 2131231376;
   public static final int ic_video_off = 2131231377;
   public static final int ic_voicemail = 2131231378;
   public static final int ic_volume = 2131231379;
   public static final int ic_volume_1 = 2131231380;
   public static final int ic_volume_2 = 2131231381;
   /**
    * ic_volume_2 is 2131231381 and ic_volume_x jumps to 2131231384. The volume family has
    * ic_volume, ic_volume_1, ic_volume_2 and ic_volume_x, each with its own identifier.
    */
   public static final int ic_volume_x = 2131231384;
   public static final int ic_watch = 2131231385;
   public static final int ic_wifi = 2131231386;
   public static final int ic_wifi_off = 2131231387;
   public static final int ic_wind = 2131231388;
   /**
    * ic_x and its _circle, _octagon and _square variants run 2131231389 to 2131231392. The same
    * shape suffixes appear on the alert, divide, minus, plus and check families as independent
    * fields.
    */
   public static final int ic_x = 2131231389;
   public static final int ic_x_circle = 2131231390;
   public static final int ic_x_octagon = 2131231391;
   public static final int ic_x_square = 2131231392;
   public static final int ic_youtube = 2131231394;
   public static final int ic_zap = 2131231395;
   public static final int ic_zap_off = 2131231396;
   public static final int ic_zoom_in = 2131231397;
   public static final int ic_zoom_out = 2131231398;
   /**
    * The placeholder series starts at 2131231490, 92 above ic_zoom_out at 2131231398, the widest
    * jump in this class. The bare placeholder field is an identifier of its own, not a base that
    * the suffixed names add to.
    */
   public static final int placeholder = 2131231490;
   public static final int placeholder_login = 2131231491;
   public static final int placeholder_login_sa = 2131231492;
   /**
    * Theme variants are separate fields per suffix, with no arithmetic link between them.
    * placeholder_match_dark is 2131231493 and placeholder_match_light 2131231494, while
    * placeholder_player_dark is 2131231495 and placeholder_player_ligth 2131231496, so each theme
    * case needs its own named constant.
    */
   public static final int placeholder_match_dark = 2131231493;
   public static final int placeholder_match_light = 2131231494;
   public static final int placeholder_player_dark = 2131231495;
   public static final int placeholder_player_ligth = 2131231496;
   public static final int placeholder_player_white = 2131231497;
   public static final int placeholder_shield_dark = 2131231498;
   public static final int placeholder_shield_light = 2131231499;
   public static final int placeholder_vertical = 2131231500;
   public static final int play_circle_fill = 2131231501;

   /**
    * Private and empty, so no code outside this class can create an instance. Every use goes
    * through the static fields.
    */
   private R$drawable() {
   }
}
