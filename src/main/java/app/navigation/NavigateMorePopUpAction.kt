/*
 * Options block that pops back to "more", removing it too, through PopUpToInclusiveBuilder2.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateMorePopUpAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("more", PopUpToInclusiveBuilder2)
    }
}
