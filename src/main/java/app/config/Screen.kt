/*
 * Names the app's screens, and toString returns each constant's lowercase name, so the identifier
 * text comes directly from the constant.
 */
package app.config

enum class Screen {
    SPLASH,
    HOME,
    NEWS,
    GALLERIES,
    VIDEOS,
    MATCHES,
    PLAYERS,
    CLASSIFICATION,
    LOGIN,
    PROFILE,
    PROFILE_EDIT,
    PROFILE_CONSENTS,
    FANS,
    CLUB,
    SINGLE,
    NEWS_CATEGORYNAME,
    NEWS_SLUG,
    GALLERIES_CATEGORYNAME,
    GALLERIES_GALLERYNAME,
    GALLERIES_GALLERYNAME_IMAGENAME,
    VIDEOS_CATEGORY,
    VIDEOS_SLUG,
    MATCHES_SLUG,
    PLAYERS_SLUG,
    FANS_SLUG,
    CLUB_SLUG,
    PRIVACY_POLICY,
    SEARCH,
    SEARCH_CATEGORYNAME,
    FIXTURERESULTS,
    CONTACT,
    BANNER,
    CTA,
    DIGITAL_PASS,
    NEW_DIGITAL_PASS,
    EDIT_DIGITAL_PASS,
    MAGAZINES,
    MAGAZINES_CATEGORY;

    /**
     * For example, PROFILE_EDIT prints as profile_edit, with underscores kept; lowercase() does
     * not depend on the device locale.
     */
    override fun toString(): String = this.name.lowercase()
}
