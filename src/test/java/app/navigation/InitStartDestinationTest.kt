/*
 * Checks which route name initStartDestination returns for combinations of DSP, registration,
 * login, consent and first-launch flags.
 */
package app.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class InitStartDestinationTest {

    /**
     * Defaults describe a registered user with DSP on, Druid off, the check enabled and the login
     * state unknown (null), so each case sets only the flags it varies.
     */
    private fun start(
        useDsp: Boolean = true,
        useDruid: Boolean = false,
        showLogin: Boolean = false,
        showConsents: Boolean = false,
        isFirstLaunch: Boolean = false,
        isLoggedIn: Boolean? = null,
        isRegistered: Boolean = true,
        enableCheck: Boolean = true,
    ) = initStartDestination(useDsp, useDruid, showLogin, showConsents, isFirstLaunch, isLoggedIn, isRegistered, enableCheck)

    @Test
    fun withoutDspOrRegistrationTheAppOpensOnMain() {
        assertEquals("main", start(useDsp = false, isLoggedIn = true))
        // An unregistered user opens on "main" even on a first launch.
        assertEquals("main", start(isRegistered = false, isFirstLaunch = true))
    }

    @Test
    fun aLoggedInUserSeesThePolicyUntilConsentsAreShown() {
        assertEquals("privacyPolicy", start(isLoggedIn = true))
        assertEquals("main", start(isLoggedIn = true, showConsents = true))
    }

    @Test
    fun aFirstLaunchGoesThroughConsentsOrLoginUnlessTheCheckIsOff() {
        assertEquals("consentsAll", start(isFirstLaunch = true, useDruid = true, showConsents = true))
        assertEquals("login", start(isFirstLaunch = true, showLogin = true))
        // With enableCheck false the first launch skips login even though showLogin is true.
        assertEquals("main", start(isFirstLaunch = true, enableCheck = false, showLogin = true))
    }
}
