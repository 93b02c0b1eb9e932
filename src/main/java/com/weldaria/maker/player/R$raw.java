/*
 * Integer ids of two raw resources, each read as a stream by its id.
 */
package com.weldaria.maker.player;

public final class R$raw {
    public static final int ayp_youtube_player = 0x7f110000;
    public static final int vimeo_player = 0x7f110003;

    private R$raw() {}
}
