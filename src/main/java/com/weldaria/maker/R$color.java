/*
 * Integer ids of the app's color resources, each sharing the 0x7f06 prefix; code passes these to
 * Android resource lookups to get the color.
 */
package com.weldaria.maker;

public final class R$color {
    public static final int black = 0x7f060028;
    public static final int ic_launcher_background = 0x7f060085;
    public static final int purple_200 = 0x7f060314;
    public static final int purple_500 = 0x7f060315;
    public static final int purple_700 = 0x7f060316;
    public static final int teal_200 = 0x7f06032b;
    public static final int teal_700 = 0x7f06032c;
    public static final int white = 0x7f060333;

    private R$color() {}
}
