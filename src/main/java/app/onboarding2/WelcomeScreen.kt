/*
 * Turns a nullable username into a name and hands it to welcomeDrawer along with the welcome data
 * and padding.
 */
package app.onboarding2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.onboarding3.Welcome

@Composable
fun WelcomeScreen(username: String?, welcome: Welcome, paddingValues: PaddingValues) {
    // A null username becomes an empty string.
    val name = username ?: ""
    welcomeDrawer(name, welcome, paddingValues)
}
