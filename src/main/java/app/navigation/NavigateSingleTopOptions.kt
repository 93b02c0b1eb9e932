/*
 * Avoids stacking a duplicate copy when the destination is already on top.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateSingleTopOptions: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        launchSingleTop = true
    }
}
