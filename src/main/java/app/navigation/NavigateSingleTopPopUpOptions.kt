/*
 * Clears the stack up to destination id 0 inclusively, then opens the target as single top.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSingleTopPopUpOptions: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        popUpTo(0, PopUpToInclusiveBuilder)
        launchSingleTop = true
    }
}
