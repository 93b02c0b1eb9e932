/*
 * Integer ids of views in the player layouts, passed to view lookups such as findViewById. The
 * vimeo-prefixed ids and the unprefixed ones share one list, and each has its own value.
 */
package com.weldaria.maker.player;

public final class R$id {
    public static final int button_close = 0x7f0a007e;
    public static final int controlsRootView = 0x7f0a00b8;
    public static final int controls_container = 0x7f0a00b9;
    public static final int custom_action_left_button = 0x7f0a00c2;
    public static final int custom_action_right_button = 0x7f0a00c3;
    /**
     * These reuse drawable names but hold different values as view ids: 0x7f0a00e4 here against
     * the drawable's 0x7f0800c9. The R$id and R$drawable constants are therefore not
     * interchangeable.
     */
    public static final int drop_shadow_bottom = 0x7f0a00e4;
    public static final int drop_shadow_top = 0x7f0a00e5;
    public static final int extra_views_container = 0x7f0a012b;
    public static final int fullscreen_button = 0x7f0a0142;
    public static final int live_video_indicator = 0x7f0a0197;
    public static final int menuTextView = 0x7f0a01c5;
    public static final int menu_button = 0x7f0a01c6;
    public static final int menu_root = 0x7f0a01c7;
    public static final int panel = 0x7f0a020e;
    public static final int play_pause_button = 0x7f0a021c;
    public static final int progress = 0x7f0a022b;
    public static final int recycler_view = 0x7f0a023c;
    public static final int text = 0x7f0a02b4;
    public static final int video_title = 0x7f0a02f4;
    /**
     * The vimeo-prefixed ids follow one another from 0x7f0a02fd through 0x7f0a0308, twelve values
     * in the alphabetical order of their names.
     */
    public static final int vimeoCurrentTimeTextView = 0x7f0a02fd;
    public static final int vimeoFullscreenButton = 0x7f0a02fe;
    public static final int vimeoMenuButton = 0x7f0a02ff;
    public static final int vimeoPanelView = 0x7f0a0300;
    public static final int vimeoPauseButton = 0x7f0a0301;
    public static final int vimeoPlayButton = 0x7f0a0302;
    public static final int vimeoPlayerView = 0x7f0a0303;
    public static final int vimeoReplayButton = 0x7f0a0304;
    public static final int vimeoSeekBar = 0x7f0a0305;
    public static final int vimeoShadeView = 0x7f0a0306;
    public static final int vimeoThumbnailImageView = 0x7f0a0307;
    public static final int vimeoTitleTextView = 0x7f0a0308;
    public static final int youtube_button = 0x7f0a031a;
    public static final int youtube_player_seekbar = 0x7f0a031b;

    private R$id() {}
}
