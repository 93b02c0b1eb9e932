/*
 * Lists two profile screen variants, plain and sports alliance.
 */
package profile.colors

enum class ProfileScreenVariant {

    PROFILE_SCREEN, PROFILE_SCREEN_SPORTS_ALLIANCE
}
