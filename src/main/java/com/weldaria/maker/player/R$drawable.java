/*
 * Integer ids of the player's drawables. Each ayp_ drawable with an unprefixed counterpart, such
 * as ayp_drop_shadow_bottom and drop_shadow_bottom, has its own id, so the two can differ and
 * editing one leaves the other as it is.
 */
package com.weldaria.maker.player;

public final class R$drawable {
    public static final int ayp_background_item_selected = 0x7f08008e;
    public static final int ayp_drop_shadow_bottom = 0x7f08008f;
    public static final int ayp_drop_shadow_top = 0x7f080090;
    public static final int ayp_ic_fullscreen_24dp = 0x7f080091;
    public static final int ayp_ic_fullscreen_exit_24dp = 0x7f080092;
    public static final int ayp_ic_menu_24dp = 0x7f080093;
    public static final int ayp_ic_pause_36dp = 0x7f080094;
    public static final int ayp_ic_play_36dp = 0x7f080095;
    public static final int ayp_ic_youtube_24dp = 0x7f080096;
    public static final int ayp_shape_rounded_corners = 0x7f080097;
    public static final int bg_divider = 0x7f080098;
    public static final int bg_item_selected = 0x7f080099;
    public static final int drop_shadow_bottom = 0x7f0800c9;
    public static final int drop_shadow_top = 0x7f0800ca;
    /**
     * Icons without the ayp_ prefix are separate entries even where a similar ayp_ icon exists;
     * ic_play at 0x7f08022e is not ayp_ic_play_36dp at 0x7f080095.
     */
    public static final int ic_cc = 0x7f08015a;
    public static final int ic_fullscreen = 0x7f0801c2;
    public static final int ic_hd = 0x7f0801d3;
    public static final int ic_menu = 0x7f0801f9;
    public static final int ic_pause = 0x7f08021e;
    public static final int ic_play = 0x7f08022e;
    public static final int ic_replay = 0x7f080241;
    public static final int ic_settings = 0x7f08024f;
    public static final int ic_speed = 0x7f080260;
    public static final int shape_rounded_corners = 0x7f08031e;

    private R$drawable() {}
}
