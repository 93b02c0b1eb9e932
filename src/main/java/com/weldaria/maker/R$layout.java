/*
 * Integer ids of the two app layout resources, given to Android inflation calls.
 */
package com.weldaria.maker;

public final class R$layout {
    public static final int activity_main = 0x7f0d001c;
    public static final int activity_on_boarding = 0x7f0d001d;

    private R$layout() {}
}
