/*
 * Chooses the init graph's first route from the user's flags; branches are tested in order and the
 * first match wins, so reordering them changes the result.
 */
package app.navigation

import app.navigation3.NavRoute

/**
 * The first screen of the init graph. DSP builds pick it from the user's state; other builds always
 * open on MainRoute.
 */
fun initStartDestination(
    useDsp: Boolean,
    useDruid: Boolean,
    showLogin: Boolean,
    showConsents: Boolean,
    isFirstLaunch: Boolean,
    isLoggedIn: Boolean?,
    isRegistered: Boolean,
    enableCheck: Boolean,
): String = if (useDsp) {
    // An unregistered user opens on MainRoute whatever the other flags say.
    if (isRegistered.not()) {
        NavRoute.MainRoute.route
    } else if (isLoggedIn == true && showConsents) {
        NavRoute.MainRoute.route
    } else if (isLoggedIn == true) {
        // Only isLoggedIn == true matches, so a null isLoggedIn falls through like false.
        NavRoute.PrivacyPolicyRoute.route
    } else if (isFirstLaunch) {
        // With enableCheck off, a first launch skips privacy, consents and login.
        if (enableCheck.not()) {
            NavRoute.MainRoute.route
        } else if (useDruid) {
            if (showConsents) {
                NavRoute.ConsentsAllRoute.route
            } else {
                NavRoute.PrivacyPolicyRoute.route
            }
        } else {
            if (showLogin) {
                NavRoute.LoginRoute.route
            } else {
                NavRoute.PrivacyPolicyRoute.route
            }
        }
    } else if (showConsents) {
        NavRoute.MainRoute.route
    } else {
        NavRoute.PrivacyPolicyRoute.route
    }
} else {
    NavRoute.MainRoute.route
}
