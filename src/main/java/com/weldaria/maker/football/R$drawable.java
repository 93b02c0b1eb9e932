/*
 * Integer ids of the football package's drawables. They use the 0x7f08 range shared with the app
 * and player drawable classes. Checked one by one, no id here repeats one of theirs, so each
 * constant names a distinct image.
 */
package com.weldaria.maker.football;

public final class R$drawable {
    public static final int campo = 0x7f0800a5;
    public static final int header_match_center = 0x7f08011e;
    public static final int ic_arrow_down = 0x7f080132;
    public static final int ic_arrow_up = 0x7f08013a;
    /**
     * Names ending in _dark are separate drawables. Their ids usually follow the base by one, as
     * ic_goal_comment 0x7f0801cd and ic_goal_comment_dark 0x7f0801ce, but ic_goal and ic_goal_dark
     * sit at 0x7f0801cc and 0x7f0801cf, so a dark id cannot be derived by arithmetic. Nothing here
     * pairs the two, so code choosing a variant must pick the constant itself. A new icon of this
     * kind needs both entries.
     */
    public static final int ic_bottom_arrow = 0x7f08014b;
    public static final int ic_bottom_arrow_dark = 0x7f08014c;
    public static final int ic_change_players = 0x7f08015d;
    public static final int ic_corner_comment = 0x7f080188;
    public static final int ic_corner_comment_dark = 0x7f080189;
    public static final int ic_double_yellow_card = 0x7f08019d;
    public static final int ic_empty_lineups = 0x7f0801a7;
    public static final int ic_empty_lineups_dark = 0x7f0801a8;
    public static final int ic_facebook_ico = 0x7f0801af;
    public static final int ic_foul_comment = 0x7f0801be;
    public static final int ic_foul_comment_dark = 0x7f0801bf;
    public static final int ic_goal = 0x7f0801cc;
    public static final int ic_goal_comment = 0x7f0801cd;
    public static final int ic_goal_comment_dark = 0x7f0801ce;
    public static final int ic_goal_dark = 0x7f0801cf;
    public static final int ic_instagram_ico = 0x7f0801dd;
    public static final int ic_live = 0x7f0801ea;
    public static final int ic_missed_comment = 0x7f080203;
    public static final int ic_missed_comment_dark = 0x7f080204;
    public static final int ic_none = 0x7f080212;
    public static final int ic_none_dark = 0x7f080213;
    public static final int ic_offside_comment = 0x7f080216;
    public static final int ic_offside_comment_dark = 0x7f080217;
    public static final int ic_own_goal = 0x7f08021a;
    public static final int ic_own_goal_dark = 0x7f08021b;
    public static final int ic_red_card = 0x7f08023d;
    public static final int ic_saved_comment = 0x7f080248;
    public static final int ic_saved_comment_dark = 0x7f080249;
    public static final int ic_tshirt_ico = 0x7f08027d;
    public static final int ic_tv = 0x7f08027e;
    public static final int ic_twitter_ico = 0x7f080281;
    public static final int ic_yellow_card = 0x7f0802a1;
    public static final int player_sample = 0x7f08030e;

    private R$drawable() {}
}
