/*
 * Integer ids of four layouts in the 0x7f0d range, distinct from every app and player layout id.
 */
package com.weldaria.maker.football;

public final class R$layout {
    public static final int compose_poll_view = 0x7f0d0036;
    public static final int custom_poll_widget = 0x7f0d0038;
    public static final int poll_list_item = 0x7f0d00b1;
    public static final int poll_widget_layout = 0x7f0d00b2;

    private R$layout() {}
}
