/*
 * Nav options that pop the back stack down to the "more" route and keep that entry, by way of
 * PopUpToNotInclusive.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(route = "more") {
            PopUpToNotInclusive(this)
        }
    }
}
