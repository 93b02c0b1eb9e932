/*
 * Integer id of the app's single theme style, applied by this resource id.
 */
package com.weldaria.maker;

public final class R$style {
    public static final int Theme_LaLigaMaker = 0x7f130266;

    private R$style() {}
}
