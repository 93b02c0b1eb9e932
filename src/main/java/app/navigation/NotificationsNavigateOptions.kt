/*
 * Options for the notifications route: pop up to destination id 0, inclusive.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object NotificationsNavigateOptions: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        popUpTo(0, NotificationsPopUpBuilder)
    }
}
