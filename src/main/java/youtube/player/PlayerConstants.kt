/*
 * Turns the strings that the IFrame player's JavaScript sends into enums. Each of() searches
 * values() in order and returns the first match, or UNKNOWN.
 */
package youtube.player

/**
 * The states, qualities, rates and errors the IFrame player reports, each read from the value the
 * player's JavaScript sends; an unknown value reads as UNKNOWN.
 */
enum class PlayerState(val code: String) {
    /**
     * UNKNOWN's empty code means of("") finds UNKNOWN directly; a code with no entry, such as "4",
     * falls back to it.
     */
    UNKNOWN(""), UNSTARTED("-1"), ENDED("0"), PLAYING("1"), PAUSED("2"), BUFFERING("3"), VIDEO_CUED("5");

    companion object {
        fun of(code: String): PlayerState = values().find { it.code == code } ?: UNKNOWN
    }
}

enum class PlaybackQuality(val code: String) {
    UNKNOWN(""), SMALL("small"), MEDIUM("medium"), LARGE("large"), HD720("hd720"), HD1080("hd1080"),
    HIGH_RES("highres"), DEFAULT("default");

    companion object {
        /**
         * Only this lookup ignores case, so "HD720" gives HD720. The others need the exact text.
         */
        fun of(code: String): PlaybackQuality = values().find { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}

enum class PlaybackRate(val code: String) {
    UNKNOWN(""), RATE_0_25("0.25"), RATE_0_5("0.5"), RATE_1("1"), RATE_1_5("1.5"), RATE_2("2");

    companion object {
        /**
         * The match is on the exact text, so "1.0" gives UNKNOWN, not RATE_1.
         */
        fun of(code: String): PlaybackRate = values().find { it.code == code } ?: UNKNOWN
    }
}

enum class PlayerError(vararg val codes: String) {
    /**
     * UNKNOWN has no codes, so it is only the fallback. "101" and "150" both give
     * VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER.
     */
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST("2"), HTML_5_PLAYER("5"), VIDEO_NOT_FOUND("100"),
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER("101", "150");

    companion object {
        fun of(code: String): PlayerError = values().find { code in it.codes } ?: UNKNOWN
    }
}
