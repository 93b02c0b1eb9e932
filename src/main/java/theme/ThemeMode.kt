package theme

/**
 * Light or dark look of the app, chosen by the club's settings (`appDesign.theme`).
 */
enum class ThemeMode {
    LIGHT,
    DARK;

    companion object {
        /**
         * "dark" in any case gives DARK; anything else, a missing theme ("") included, gives LIGHT.
         */
        fun of(theme: String): ThemeMode = if (theme.equals("dark", ignoreCase = true)) DARK else LIGHT
    }
}
