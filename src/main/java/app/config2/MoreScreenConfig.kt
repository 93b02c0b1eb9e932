/*
 * Three boolean settings for the more screen, nested in Config.
 */
package app.config2

data class MoreScreenConfig(
    val showLogin: Boolean,
    val showSearchBar: Boolean,
    val showRRSS: Boolean
)
