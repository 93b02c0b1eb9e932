/*
 * Integer id of one dimension resource; the pixel size is obtained through a resource lookup.
 */
package com.weldaria.maker.football;

public final class R$dimen {
    public static final int poll_list_item_separator_height = 0x7f070409;

    private R$dimen() {}
}
