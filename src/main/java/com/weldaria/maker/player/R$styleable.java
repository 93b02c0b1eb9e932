/*
 * Attribute arrays and index constants used to read the player views' custom attributes. Each
 * int[] lists R$attr ids in ascending order, and each Name_attr constant is a position in the
 * array Name. For example, VimeoPlayerView_loop, 3, selects VimeoPlayerView[3], 0x7f04033e, which
 * is R$attr.loop. Values read by these indexes come out right only while the indexes and the array
 * order stay in step.
 */
package com.weldaria.maker.player;

public final class R$styleable {
    public static final int VimeoPlayerView_aspectRatio = 0x00000000;
    public static final int VimeoPlayerView_autoPlay = 0x00000001;
    public static final int VimeoPlayerView_backgroundColor = 0x00000002;
    public static final int VimeoPlayerView_loop = 0x00000003;
    public static final int VimeoPlayerView_muted = 0x00000004;
    public static final int VimeoPlayerView_quality = 0x00000005;
    public static final int VimeoPlayerView_showFullscreenOption = 0x00000006;
    public static final int VimeoPlayerView_showMenuOption = 0x00000007;
    public static final int VimeoPlayerView_showOriginalControls = 0x00000008;
    public static final int VimeoPlayerView_showTitle = 0x00000009;
    public static final int VimeoPlayerView_topicColor = 0x0000000a;
    /**
     * Indexes restart at zero for each array. YouTubePlayerSeekBar_color and
     * VimeoPlayerView_aspectRatio are both 0 but point into different arrays, so they must not be
     * mixed.
     */
    public static final int YouTubePlayerSeekBar_color = 0x00000000;
    public static final int YouTubePlayerSeekBar_fontSize = 0x00000001;
    public static final int YouTubePlayerView_YtAutoPlay = 0x00000000;
    public static final int YouTubePlayerView_enableAutomaticInitialization = 0x00000001;
    public static final int YouTubePlayerView_handleNetworkEvents = 0x00000002;
    public static final int YouTubePlayerView_videoId = 0x00000003;
    public static final int[] VimeoPlayerView = {
            0x7f040044, 0x7f040048, 0x7f040052, 0x7f04033e,
            0x7f0403cd, 0x7f040418, 0x7f040475, 0x7f040476,
            0x7f040479, 0x7f04047d, 0x7f04056e
    };
    public static final int[] YouTubePlayerSeekBar = {
            0x7f040161, 0x7f040269
    };
    public static final int[] YouTubePlayerView = {
            0x7f040002, 0x7f040203, 0x7f04027a, 0x7f040596
    };

    private R$styleable() {}
}
