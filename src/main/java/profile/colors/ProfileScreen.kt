/*
 * Names the profile screens. provideColors gives the sports-alliance entry its own colors.
 */
package profile.colors

enum class ProfileScreen {

    MORESCREEN,
    PROFILESCREEN,
    PROFILE_SCREEN_SPORTS_ALLIANCE,
    EDITSCREEN
}
