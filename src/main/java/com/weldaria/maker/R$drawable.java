/*
 * Integer ids of app drawables; ic_launcher_background here is a different id, 0x7f0801e1, from
 * the color of that name.
 */
package com.weldaria.maker;

public final class R$drawable {
    public static final int ic_launcher_background = 0x7f0801e1;
    public static final int ic_launcher_foreground = 0x7f0801e2;
    public static final int ic_stat_name = 0x7f080263;
    public static final int splash = 0x7f080322;

    private R$drawable() {}
}
