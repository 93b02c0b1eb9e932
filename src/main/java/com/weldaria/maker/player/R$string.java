/*
 * Integer id of the one player string, resolved to text by resource lookup.
 */
package com.weldaria.maker.player;

public final class R$string {
    public static final int ayp_null_time = 0x7f120039;

    private R$string() {}
}
