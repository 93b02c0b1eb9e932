/*
 * Integer id of one raw resource, opened as a stream by this id.
 */
package com.weldaria.maker.football;

public final class R$raw {
    public static final int melmetix_theme = 0x7f110002;

    private R$raw() {}
}
