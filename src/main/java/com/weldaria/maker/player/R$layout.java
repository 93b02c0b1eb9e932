/*
 * Integer ids of player layouts, each inflated by id. ayp_menu_item and menu_item are separate
 * layouts with separate ids, as are ayp_player_menu and player_menu, so a change to one does not
 * reach the other.
 */
package com.weldaria.maker.player;

public final class R$layout {
    public static final int activity_vimeo_player = 0x7f0d001e;
    public static final int ayp_default_player_fullscreen_ui = 0x7f0d0029;
    public static final int ayp_default_player_ui = 0x7f0d002a;
    public static final int ayp_empty_layout = 0x7f0d002b;
    public static final int ayp_menu_item = 0x7f0d002c;
    public static final int ayp_player_menu = 0x7f0d002d;
    public static final int menu_item = 0x7f0d0080;
    public static final int player_menu = 0x7f0d00b0;
    public static final int view_default_control_panel = 0x7f0d00b9;

    private R$layout() {}
}
