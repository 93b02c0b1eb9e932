/*
 * Integer id of the single player style, applied by its resource id.
 */
package com.weldaria.maker.player;

public final class R$style {
    public static final int AppTheme_Fullscreen = 0x7f130009;

    private R$style() {}
}
