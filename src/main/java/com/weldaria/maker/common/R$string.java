/*
 * Maps names of display texts to int identifiers, held as constants in a final class that callers
 * read statically. Each value is a compile-time constant, so the compiler inlines it at every use,
 * and changing one needs a rebuild of each class that reads it. Declaration follows ASCII order of
 * names, which puts the capitalised PenaltyGoal, PlayerOff and Scored first. Values increase down
 * the list, with gaps between some neighbours.
 */
package com.weldaria.maker.common;

/**
 * Fields hold int identifiers only, and no text appears in this class, so the wording a user sees
 * can be neither read nor changed here. Because the class is final and its only constructor is
 * private, it cannot be subclassed or instantiated. Every field is a constant expression, so it
 * can serve as a case label in a switch over an int.
 */
public final class R$string {
   /**
    * The three capitalised names sort ahead of abandoned_match because uppercase letters come
    * before lowercase in ASCII. Their values, 2131886080 to 2131886082, are the lowest in the
    * class.
    */
   public static final int PenaltyGoal = 2131886080;
   public static final int PlayerOff = 2131886081;
   public static final int Scored = 2131886082;
   /**
    * Values jump from 2131886083 at abandoned_match to 2131886111 at accept_all. As elsewhere, an
    * identifier cannot be computed from its neighbour by an offset; each must be referenced by
    * field name.
    */
   public static final int abandoned_match = 2131886083;
   public static final int accept_all = 2131886111;
   public static final int accept_dialog = 2131886112;
   public static final int aerial = 2131886113;
   public static final int alert_title = 2131886119;
   public static final int all = 2131886120;
   public static final int all_competitions = 2131886121;
   public static final int assists = 2131886127;
   public static final int attack = 2131886128;
   public static final int attendees = 2131886129;
   public static final int away_goals = 2131886131;
   public static final int away_victories = 2131886132;
   /**
    * The ayp_ prefix covers seven consecutive identifiers, 2131886133 through 2131886139.
    * ayp_null_time (2131886137) and the unprefixed null_time (2131886687) are separate fields with
    * different values.
    */
   public static final int ayp_custom_action_left = 2131886133;
   public static final int ayp_custom_action_right = 2131886134;
   public static final int ayp_full_screen_button = 2131886135;
   public static final int ayp_live = 2131886136;
   public static final int ayp_null_time = 2131886137;
   public static final int ayp_open_video_in_youtube = 2131886138;
   public static final int ayp_play_button = 2131886139;
   public static final int back = 2131886140;
   public static final int best_foot = 2131886142;
   public static final int bio = 2131886143;
   public static final int birth_place = 2131886144;
   /**
    * Three blocked-shots fields exist: plain, _ss and _stats, at 2131886145 to 2131886147. Each
    * suffix names a distinct identifier rather than a formatting option.
    */
   public static final int blocked_shots = 2131886145;
   public static final int blocked_shots_ss = 2131886146;
   public static final int blocked_shots_stats = 2131886147;
   public static final int born = 2131886148;
   /**
    * The button_ entries are five consecutive identifiers, 2131886156 to 2131886160. The leading
    * word groups them by name only; nothing in the class ties them together beyond that.
    */
   public static final int button_full_match = 2131886156;
   public static final int button_get_tickets = 2131886157;
   public static final int button_highlights = 2131886158;
   public static final int button_match_center = 2131886159;
   public static final int button_watch_live = 2131886160;
   /**
    * cancel (2131886168) and cancel_dialog (2131886169) are distinct, as are accept_all and
    * accept_dialog. The _dialog suffix selects a different identifier.
    */
   public static final int cancel = 2131886168;
   public static final int cancel_dialog = 2131886169;
   public static final int cancelled_match = 2131886170;
   public static final int centimeters = 2131886172;
   public static final int change_image = 2131886173;
   public static final int change_language = 2131886174;
   public static final int change_password = 2131886175;
   public static final int change_settings = 2131886176;
   public static final int choose_favourite_player = 2131886181;
   public static final int choose_favourite_team = 2131886182;
   public static final int choose_interests = 2131886183;
   public static final int classification = 2131886184;
   public static final int clearances = 2131886186;
   public static final int club = 2131886193;
   public static final int club_interest = 2131886194;
   public static final int coaching_staff = 2131886195;
   public static final int coachs = 2131886196;
   /**
    * conceded, conceded_goals and conceded_goals_per_match sit together at 2131886218 to
    * 2131886220. goals_conceded (2131886422), with the words reversed, is a fourth, unrelated
    * identifier.
    */
   public static final int conceded = 2131886218;
   public static final int conceded_goals = 2131886219;
   public static final int conceded_goals_per_match = 2131886220;
   public static final int confirm = 2131886221;
   public static final int consent_required_error = 2131886222;
   public static final int consents = 2131886223;
   /**
    * The consents_att_error_adjust_ fields end in _adjust_button, _cancel_button, _desc and
    * _title. Sorted by name, they run 2131886224 to 2131886227, ahead of consents_text and
    * consents_title.
    */
   public static final int consents_att_error_adjust_adjust_button = 2131886224;
   public static final int consents_att_error_adjust_cancel_button = 2131886225;
   public static final int consents_att_error_adjust_desc = 2131886226;
   public static final int consents_att_error_adjust_title = 2131886227;
   public static final int consents_text = 2131886228;
   public static final int consents_title = 2131886229;
   public static final int continue_text = 2131886230;
   public static final int corners = 2131886232;
   public static final int corners_taken = 2131886233;
   public static final int country = 2131886234;
   /**
    * Validator messages are named field_validator_reason. date and email have empty and wrong.
    * name, surname, phone and search have empty and short. password has only empty, and text has
    * empty, long and short. Any other combination has no field here.
    */
   public static final int date_validator_empty = 2131886235;
   public static final int date_validator_wrong = 2131886236;
   public static final int debut_year = 2131886237;
   public static final int defense = 2131886242;
   public static final int defensive = 2131886243;
   public static final int delete_account = 2131886244;
   public static final int delete_account_alert = 2131886245;
   public static final int detail = 2131886249;
   public static final int digital_pass = 2131886250;
   public static final int direct_red_cards = 2131886251;
   public static final int discipline = 2131886252;
   public static final int distribution = 2131886253;
   /**
    * The dp_ fields form an unbroken run of 36 identifiers from 2131886254 to 2131886289, covering
    * alert, button, label, placeholder, error, success and warning texts.
    */
   public static final int dp_alert_delete = 2131886254;
   public static final int dp_alert_title_delete = 2131886255;
   public static final int dp_button_accept = 2131886256;
   public static final int dp_button_add = 2131886257;
   public static final int dp_button_delete = 2131886258;
   public static final int dp_button_download = 2131886259;
   public static final int dp_button_edit = 2131886260;
   public static final int dp_button_save = 2131886261;
   public static final int dp_dni_label = 2131886262;
   public static final int dp_dni_placeholder = 2131886263;
   public static final int dp_edit_title = 2131886264;
   public static final int dp_empty_view = 2131886265;
   /**
    * Among the dp_error_ fields, dni, name, num and pin each come as an _empty and _short pair.
    * dp_error_download and dp_error_identification have no partner.
    */
   public static final int dp_error_dni_empty = 2131886266;
   public static final int dp_error_dni_short = 2131886267;
   public static final int dp_error_download = 2131886268;
   public static final int dp_error_identification = 2131886269;
   public static final int dp_error_name_empty = 2131886270;
   public static final int dp_error_name_short = 2131886271;
   public static final int dp_error_num_empty = 2131886272;
   public static final int dp_error_num_short = 2131886273;
   public static final int dp_error_pin_empty = 2131886274;
   public static final int dp_error_pin_short = 2131886275;
   /**
    * Form fields (dni, id, name, number, pin) each have a _label and a _placeholder identifier.
    * dp_dni_label is 2131886262 and dp_dni_placeholder 2131886263, but the pairs are not evenly
    * spaced because other dp_ names sort between them.
    */
   public static final int dp_id_label = 2131886276;
   public static final int dp_id_placeholder = 2131886277;
   public static final int dp_name_label = 2131886278;
   public static final int dp_name_placeholder = 2131886279;
   public static final int dp_new_title = 2131886280;
   public static final int dp_number_label = 2131886281;
   public static final int dp_number_placeholder = 2131886282;
   public static final int dp_pin_label = 2131886283;
   public static final int dp_pin_placeholder = 2131886284;
   public static final int dp_success_add = 2131886285;
   public static final int dp_success_download = 2131886286;
   public static final int dp_success_edit = 2131886287;
   public static final int dp_text_dialog_delete = 2131886288;
   public static final int dp_warning_pin = 2131886289;
   /**
    * draw, draw_streak and drawn_games_legend are three fields. The streak family continues at
    * lose_streak (2131886519) and victory_streak (2131886896), which sort far apart despite the
    * shared suffix.
    */
   public static final int draw = 2131886290;
   public static final int draw_streak = 2131886291;
   public static final int drawn_games_legend = 2131886292;
   public static final int dribbles = 2131886293;
   public static final int duels = 2131886295;
   public static final int edit_profile = 2131886296;
   public static final int email = 2131886299;
   public static final int email_address = 2131886300;
   public static final int email_validator_empty = 2131886301;
   public static final int email_validator_wrong = 2131886302;
   public static final int empty_content_msg = 2131886303;
   public static final int empty_lineups = 2131886304;
   public static final int empty_players = 2131886305;
   public static final int empty_teams = 2131886306;
   public static final int empty_title = 2131886307;
   public static final int enter = 2131886308;
   /**
    * error_empty and error_unknown each have a _text and a _title field, at 2131886312/2131886313
    * and 2131886316/2131886317. error_connectivity_title, error_email_confirm and
    * error_image_description stand alone.
    */
   public static final int error_connectivity_title = 2131886310;
   public static final int error_email_confirm = 2131886311;
   public static final int error_empty_text = 2131886312;
   public static final int error_empty_title = 2131886313;
   public static final int error_image_description = 2131886315;
   public static final int error_unknown_text = 2131886316;
   public static final int error_unknown_title = 2131886317;
   /**
    * exclusive_login_p1 and exclusive_login_p2 are separate identifiers for two parts. Their order
    * follows the numeric suffix because 1 sorts before 2.
    */
   public static final int exclusive_login_p1 = 2131886318;
   public static final int exclusive_login_p2 = 2131886319;
   public static final int exclusive_signup = 2131886320;
   public static final int exclusive_tag = 2131886321;
   public static final int exclusive_text = 2131886322;
   public static final int exclusive_title = 2131886323;
   public static final int facebook = 2131886380;
   public static final int favourite_player = 2131886384;
   public static final int favourite_team = 2131886385;
   public static final int favourites = 2131886386;
   public static final int feed = 2131886388;
   public static final int filter_all_categories = 2131886389;
   public static final int final_match = 2131886390;
   public static final int finish = 2131886391;
   public static final int first_name = 2131886392;
   public static final int first_time_match = 2131886393;
   public static final int form_not_sent_error = 2131886399;
   public static final int form_required_field = 2131886400;
   public static final int form_sent = 2131886401;
   public static final int fouls = 2131886402;
   public static final int fouls_committed = 2131886403;
   public static final int fouls_received = 2131886404;
   /**
    * The frc_ fields run 2131886405 to 2131886410, pairing a _title and a _description for
    * maintenance_mode and for update, plus continue and update buttons.
    */
   public static final int frc_continue_button = 2131886405;
   public static final int frc_maintenance_mode_description = 2131886406;
   public static final int frc_maintenance_mode_title = 2131886407;
   public static final int frc_update_button = 2131886408;
   public static final int frc_update_description = 2131886409;
   public static final int frc_update_title = 2131886410;
   public static final int galleries = 2131886411;
   public static final int galleries_interest = 2131886412;
   public static final int games_played_legend = 2131886413;
   public static final int get_tshirt = 2131886415;
   public static final int goal_attempts = 2131886417;
   public static final int goal_difference_legend = 2131886418;
   /**
    * goal_difference_legend (2131886418) and goal_difference_table (2131886419) differ only by
    * suffix. The legend and table forms are separate fields.
    */
   public static final int goal_difference_table = 2131886419;
   public static final int goal_ratio = 2131886420;
   /**
    * goals, goals_conceded, goals_on_favor, goals_per_match and goals_stats are five distinct
    * identifiers from 2131886421 to 2131886425. goal_attempts and goal_ratio come earlier because
    * goal_ sorts before goals.
    */
   public static final int goals = 2131886421;
   public static final int goals_conceded = 2131886422;
   public static final int goals_on_favor = 2131886423;
   public static final int goals_per_match = 2131886424;
   public static final int goals_stats = 2131886425;
   public static final int good_passes = 2131886426;
   public static final int good_passes_per_match = 2131886427;
   public static final int hand_to_hand = 2131886432;
   public static final int handballs_committed = 2131886433;
   public static final int headed = 2131886434;
   public static final int heat_map = 2131886435;
   public static final int height = 2131886436;
   /**
    * The hidden_modal_ fields cover button, subtitle, textfield placeholder and title, at
    * 2131886438 to 2131886441.
    */
   public static final int hero_starts_in = 2131886437;
   public static final int hidden_modal_button = 2131886438;
   public static final int hidden_modal_subtitle = 2131886439;
   public static final int hidden_modal_textfield_placeholder = 2131886440;
   public static final int hidden_modal_title = 2131886441;
   public static final int historic_title = 2131886443;
   public static final int holder = 2131886444;
   public static final int home_goals = 2131886445;
   public static final int home_victories = 2131886446;
   public static final int important_notice = 2131886451;
   public static final int important_notice_text = 2131886452;
   public static final int instagram = 2131886455;
   public static final int interceptions = 2131886456;
   public static final int interests = 2131886457;
   public static final int international = 2131886458;
   public static final int kilograms = 2131886460;
   /**
    * ko at 2131886461 is separate from long_ko (2131886514) and short_ko (2131886826), and ok has
    * the same three forms plus ok_ok. Each prefix selects its own identifier.
    */
   public static final int ko = 2131886461;
   public static final int last_meetings = 2131886463;
   public static final int latest_videos = 2131886464;
   public static final int left_foot = 2131886465;
   public static final int legal_conditions = 2131886466;
   public static final int legal_conditions_text = 2131886467;
   public static final int lineups = 2131886470;
   public static final int lineups_comment = 2131886471;
   public static final int live = 2131886472;
   public static final int loading = 2131886503;
   public static final int loading_video = 2131886504;
   public static final int log_in = 2131886505;
   public static final int login = 2131886506;
   /**
    * The login_ fields cover two empty-text errors, invalid and required field texts, and a
    * message, from 2131886507 to 2131886511. log_in (2131886505) and login (2131886506) are two
    * separate fields just before them.
    */
   public static final int login_error_empty_text_first_attempt = 2131886507;
   public static final int login_error_empty_text_general_message = 2131886508;
   public static final int login_invalid_fields = 2131886509;
   public static final int login_message = 2131886510;
   public static final int login_required_fields = 2131886511;
   public static final int logout = 2131886512;
   public static final int logout_by_retry_info = 2131886513;
   public static final int long_ko = 2131886514;
   public static final int long_ok = 2131886515;
   public static final int long_pass_accuracy = 2131886516;
   public static final int long_passes = 2131886517;
   public static final int lose_games_legend = 2131886518;
   public static final int lose_streak = 2131886519;
   public static final int loses = 2131886520;
   public static final int man_of_the_match = 2131886538;
   public static final int match_events = 2131886539;
   public static final int match_stats = 2131886540;
   public static final int match_week_evolution = 2131886541;
   public static final int matches = 2131886542;
   public static final int matches_drawn = 2131886543;
   public static final int matches_interest = 2131886544;
   public static final int matches_lost = 2131886545;
   public static final int matches_played = 2131886546;
   public static final int matches_scored_vs_conceded = 2131886547;
   public static final int matches_won = 2131886548;
   public static final int matchweek = 2131886549;
   public static final int medical_staff = 2131886585;
   public static final int member = 2131886586;
   public static final int members = 2131886587;
   public static final int message_error_link_radio = 2131886588;
   public static final int min_played = 2131886589;
   public static final int minutes = 2131886591;
   public static final int minutes_played = 2131886592;
   public static final int my_favourites = 2131886656;
   public static final int my_profile = 2131886657;
   /**
    * name_validator_empty is 2131886658 and name_validator_short 2131886659, and they sort after
    * my_profile. The validator pairs are spread through the class by name rather than kept in one
    * block.
    */
   public static final int name_validator_empty = 2131886658;
   public static final int name_validator_short = 2131886659;
   public static final int nationality = 2131886660;
   public static final int news = 2131886666;
   public static final int news_interest = 2131886667;
   public static final int next = 2131886668;
   public static final int next_article = 2131886669;
   public static final int next_video = 2131886670;
   public static final int no = 2131886671;
   public static final int no_content = 2131886672;
   public static final int no_enrolled = 2131886673;
   public static final int no_results_available = 2131886674;
   public static final int not_called_up = 2131886675;
   public static final int notifications = 2131886677;
   /**
    * The nt_ fields run without a gap from 2131886678 to 2131886686. nt_error_saving and
    * nt_error_saving_snackbar are separate identifiers.
    */
   public static final int nt_alert_description_enable = 2131886678;
   public static final int nt_alert_title_enable = 2131886679;
   public static final int nt_configure_later = 2131886680;
   public static final int nt_error_description = 2131886681;
   public static final int nt_error_saving = 2131886682;
   public static final int nt_error_saving_snackbar = 2131886683;
   public static final int nt_go_settings = 2131886684;
   public static final int nt_something_wrong = 2131886685;
   public static final int nt_title_onboarding = 2131886686;
   public static final int null_time = 2131886687;
   public static final int offensive = 2131886689;
   public static final int offsides = 2131886697;
   public static final int ok = 2131886698;
   /**
    * ok_ok (2131886699) is its own field, distinct from ok (2131886698) just above it.
    */
   public static final int ok_ok = 2131886699;
   public static final int on_goal = 2131886701;
   public static final int other = 2131886702;
   public static final int overview = 2131886703;
   public static final int own_goal = 2131886705;
   public static final int own_goal_initials = 2131886706;
   public static final int pass_accuracy = 2131886707;
   public static final int passes = 2131886708;
   public static final int passing_accuracy = 2131886709;
   public static final int password = 2131886710;
   public static final int password_validator_empty = 2131886712;
   /**
    * pe_table, pg_table, pj_table, pp_table and pts_table share the _table suffix but are not
    * adjacent. Sorting by name spreads them from 2131886717 to 2131886761 with other fields
    * between.
    */
   public static final int pe_table = 2131886717;
   public static final int penalties_committed = 2131886718;
   public static final int penalties_received = 2131886719;
   public static final int penalty_initials = 2131886720;
   public static final int penalty_kick = 2131886721;
   public static final int pg_table = 2131886722;
   public static final int phone_validator_empty = 2131886723;
   public static final int phone_validator_short = 2131886724;
   public static final int pj_table = 2131886725;
   public static final int play_as_local = 2131886726;
   public static final int play_as_visitor = 2131886727;
   public static final int played = 2131886728;
   public static final int player = 2131886729;
   public static final int players = 2131886730;
   public static final int players_female = 2131886731;
   /**
    * policy_accept_text has parts p1 to p4, each in _android and _ios forms: eight fields from
    * 2131886734 to 2131886741. Each _android field sits one value below its _ios partner only
    * because of sort order, so neither should be computed from the other.
    */
   public static final int policy_accept_text_p1_android = 2131886734;
   public static final int policy_accept_text_p1_ios = 2131886735;
   public static final int policy_accept_text_p2_android = 2131886736;
   public static final int policy_accept_text_p2_ios = 2131886737;
   public static final int policy_accept_text_p3_android = 2131886738;
   public static final int policy_accept_text_p3_ios = 2131886739;
   public static final int policy_accept_text_p4_android = 2131886740;
   public static final int policy_accept_text_p4_ios = 2131886741;
   public static final int position = 2131886744;
   public static final int possession = 2131886745;
   /**
    * abandoned_match, cancelled_match and postponed_match are unrelated by value (2131886083,
    * 2131886170, 2131886746). They sit far apart because the distinguishing word comes first in
    * each name.
    */
   public static final int postponed_match = 2131886746;
   public static final int pp_table = 2131886747;
   public static final int preview = 2131886748;
   public static final int preview_error_description = 2131886749;
   public static final int preview_error_title = 2131886750;
   /**
    * preview_expired_code_description and preview_expired_code_title are a separate pair from
    * preview_error_description and preview_error_title. preview and preview_title are further
    * distinct fields.
    */
   public static final int preview_expired_code_description = 2131886751;
   public static final int preview_expired_code_title = 2131886752;
   public static final int preview_title = 2131886753;
   public static final int privacy_policy = 2131886754;
   public static final int proleague_welcome = 2131886760;
   public static final int pts_table = 2131886761;
   public static final int recently_played = 2131886768;
   public static final int recoveries = 2131886769;
   public static final int red_cards = 2131886770;
   public static final int register = 2131886771;
   public static final int register_me = 2131886772;
   public static final int related_content_title = 2131886773;
   public static final int related_news = 2131886774;
   public static final int related_videos = 2131886775;
   public static final int remember_password = 2131886776;
   public static final int replaced = 2131886777;
   public static final int reset = 2131886779;
   public static final int right_foot = 2131886780;
   public static final int save_changes = 2131886788;
   public static final int save_favourite_player_error = 2131886789;
   public static final int save_favourite_team_error = 2131886790;
   public static final int save_interests_error = 2131886791;
   public static final int saves = 2131886792;
   public static final int scoreboard_dynamics = 2131886793;
   public static final int search = 2131886794;
   /**
    * search_category_ has all, galleries, news, players and videos at 2131886795 to 2131886799.
    * filter_all_categories (2131886389) is a different identifier with no link to
    * search_category_all.
    */
   public static final int search_category_all = 2131886795;
   public static final int search_category_galleries = 2131886796;
   public static final int search_category_news = 2131886797;
   public static final int search_category_players = 2131886798;
   public static final int search_category_videos = 2131886799;
   /**
    * Search messages include search_min_characters_error as well as search_validator_empty and
    * search_validator_short. Each is its own field, and search_result (singular) and
    * search_results (plural) are also distinct.
    */
   public static final int search_min_characters_error = 2131886801;
   public static final int search_not_results = 2131886802;
   public static final int search_result = 2131886803;
   public static final int search_results = 2131886804;
   public static final int search_validator_empty = 2131886805;
   public static final int search_validator_short = 2131886806;
   public static final int season_stats = 2131886810;
   public static final int seasson_leaders = 2131886811;
   public static final int second_time_match = 2131886812;
   public static final int second_yellow = 2131886813;
   public static final int see_all = 2131886814;
   public static final int select_a_date = 2131886815;
   public static final int select_team_first = 2131886816;
   public static final int send_button = 2131886818;
   public static final int shooting = 2131886823;
   /**
    * short_day, short_hour, short_minute and short_second are not contiguous. short_ko
    * (2131886826) sits between short_day and short_hour, and short_ok and short_passes follow
    * short_minute, because the list is sorted by name.
    */
   public static final int short_day = 2131886824;
   public static final int short_hour = 2131886825;
   public static final int short_ko = 2131886826;
   public static final int short_minute = 2131886827;
   public static final int short_ok = 2131886828;
   public static final int short_passes = 2131886829;
   public static final int short_second = 2131886830;
   public static final int shot_accuracy = 2131886831;
   public static final int shots = 2131886832;
   public static final int shots_on_target = 2131886833;
   public static final int shots_per_match = 2131886834;
   public static final int shots_target = 2131886835;
   public static final int show_full_table = 2131886836;
   public static final int skip = 2131886839;
   public static final int stats = 2131886841;
   public static final int stats_interest = 2131886842;
   /**
    * substitute (2131886845) and substitutes (2131886846) are singular and plural names with
    * separate identifiers.
    */
   public static final int substitute = 2131886845;
   public static final int substitutes = 2131886846;
   public static final int subtext_reactions = 2131886847;
   public static final int successful = 2131886848;
   public static final int summary = 2131886849;
   public static final int surname = 2131886850;
   public static final int surname_validator_empty = 2131886851;
   public static final int surname_validator_short = 2131886852;
   public static final int tackles = 2131886855;
   public static final int tackles_blocking = 2131886856;
   public static final int tackles_successful = 2131886857;
   public static final int team = 2131886858;
   /**
    * team_VS_Competition (2131886859) and team_vs_Competition (2131886864) differ only in letter
    * case. Java identifiers are case sensitive, so these are two fields, and the uppercase one
    * sorts first.
    */
   public static final int team_VS_Competition = 2131886859;
   public static final int team_and_staff = 2131886860;
   public static final int team_play = 2131886862;
   public static final int team_vs_Competition = 2131886864;
   public static final int text_content_dialog = 2131886867;
   public static final int text_error_players = 2131886868;
   public static final int text_error_teams = 2131886869;
   public static final int text_more_reactions = 2131886870;
   public static final int text_reactions = 2131886871;
   public static final int text_validator_empty = 2131886872;
   public static final int text_validator_long = 2131886873;
   public static final int text_validator_short = 2131886874;
   public static final int throw_ins = 2131886875;
   /**
    * title_dialog (2131886876) and text_content_dialog (2131886867) are separate fields, as are
    * title_reactions and text_reactions. title_error_players and title_error_teams pair with
    * text_error_players and text_error_teams.
    */
   public static final int title_dialog = 2131886876;
   public static final int title_error_players = 2131886877;
   public static final int title_error_teams = 2131886878;
   public static final int title_reactions = 2131886879;
   public static final int to_the_hole = 2131886880;
   public static final int total = 2131886881;
   /**
    * total_ fields cover backwards, forward, left and right side, matches played, passes, shots
    * and victories, with bare total first at 2131886881.
    */
   public static final int total_backwards = 2131886882;
   public static final int total_forward = 2131886883;
   public static final int total_left_side = 2131886884;
   public static final int total_matches_played = 2131886885;
   public static final int total_passes = 2131886886;
   public static final int total_right_side = 2131886887;
   public static final int total_shots = 2131886888;
   public static final int total_victories = 2131886889;
   public static final int try_again = 2131886890;
   public static final int twitter = 2131886891;
   public static final int unexpected_module = 2131886892;
   public static final int unsuccessful = 2131886893;
   public static final int victory_streak = 2131886896;
   public static final int video_highlights = 2131886897;
   public static final int videos = 2131886898;
   public static final int videos_interest = 2131886899;
   public static final int vote_mom = 2131886900;
   public static final int vote_mom_text = 2131886901;
   public static final int weight = 2131886902;
   /**
    * welcome (2131886903) sorts before welcomeClub (2131886904) because a shorter name that is a
    * prefix of another comes first. proleague_welcome (2131886760) is a third, unrelated field.
    */
   public static final int welcome = 2131886903;
   public static final int welcomeClub = 2131886904;
   public static final int won_games_legend = 2131886906;
   public static final int wrong_password = 2131886907;
   public static final int yellow_cards = 2131886908;
   /**
    * yes holds 2131886909, the highest value in this class, and no (2131886671) is its counterpart
    * elsewhere in the list.
    */
   public static final int yes = 2131886909;

   /**
    * Private and empty, so no code outside the class can create an instance. All access goes
    * through the static fields.
    */
   private R$string() {
   }
}
