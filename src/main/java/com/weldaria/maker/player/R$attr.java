/*
 * Integer ids of custom view attributes. Each one reappears in an R$styleable array; for example,
 * videoId, 0x7f040596, is element 3 of YouTubePlayerView. That shared value is how typed attribute
 * values are matched back to these names.
 */
package com.weldaria.maker.player;

public final class R$attr {
    /**
     * YtAutoPlay belongs to the YouTubePlayerView array and autoPlay to VimeoPlayerView, and the
     * two are separate attributes with separate ids.
     */
    public static final int YtAutoPlay = 0x7f040002;
    public static final int aspectRatio = 0x7f040044;
    public static final int autoPlay = 0x7f040048;
    public static final int backgroundColor = 0x7f040052;
    public static final int color = 0x7f040161;
    public static final int enableAutomaticInitialization = 0x7f040203;
    public static final int fontSize = 0x7f040269;
    public static final int handleNetworkEvents = 0x7f04027a;
    public static final int loop = 0x7f04033e;
    public static final int muted = 0x7f0403cd;
    public static final int quality = 0x7f040418;
    public static final int showFullscreenOption = 0x7f040475;
    public static final int showMenuOption = 0x7f040476;
    public static final int showOriginalControls = 0x7f040479;
    public static final int showTitle = 0x7f04047d;
    public static final int topicColor = 0x7f04056e;
    public static final int videoId = 0x7f040596;

    private R$attr() {}
}
