/*
 * Nav options that pop back to the "more" route, removing that entry too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object MoreNavOptions : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusive)
    }
}
