/*
 * Integer ids of views in the football layouts, passed to view lookups such as findViewById.
 */
package com.weldaria.maker.football;

public final class R$id {
    public static final int button4 = 0x7f0a007a;
    public static final int compose_view = 0x7f0a00aa;
    public static final int rcyl_poll_list = 0x7f0a0239;
    public static final int textView7 = 0x7f0a02be;
    public static final int widget_view = 0x7f0a0310;

    private R$id() {}
}
