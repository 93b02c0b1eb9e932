/*
 * Integer ids of player dimensions. _8dp and ayp_8dp are different entries with different ids, and
 * a name does not fix the value that is returned.
 */
package com.weldaria.maker.player;

public final class R$dimen {
    public static final int _12dp = 0x7f070000;
    public static final int _8dp = 0x7f070001;
    public static final int ayp_12sp = 0x7f070056;
    public static final int ayp_8dp = 0x7f070057;
    public static final int ayp_menu_dialog_container_margin = 0x7f070058;
    public static final int ayp_menu_item_padding = 0x7f070059;
    public static final int ayp_menu_item_text_size = 0x7f07005a;

    private R$dimen() {}
}
