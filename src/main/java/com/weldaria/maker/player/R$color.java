/*
 * Integer ids of the player's colors. Names with and without the ayp_ prefix, such as
 * ayp_drop_shadow and dropShadow, are separate entries with different ids, so changing one color
 * leaves its counterpart unchanged.
 */
package com.weldaria.maker.player;

public final class R$color {
    public static final int ayp_drop_shadow = 0x7f06001f;
    public static final int ayp_item_selected = 0x7f060020;
    public static final int ayp_menu_icons = 0x7f060021;
    public static final int ayp_menu_text = 0x7f060022;
    public static final int ayp_red = 0x7f060023;
    public static final int dropShadow = 0x7f060076;
    public static final int itemSelected = 0x7f060086;
    public static final int menu_text = 0x7f0602d1;

    private R$color() {}
}
