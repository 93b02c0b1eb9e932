/*
 * Holds one shared composable lambda that draws the PrivacyPolicyIconLambda icon.
 */
package app.login

import androidx.compose.runtime.Composable

object PrivacyPolicySingletons {
    val iconLambda: @Composable () -> Unit = {
        PrivacyPolicyIconLambda()
    }
}
