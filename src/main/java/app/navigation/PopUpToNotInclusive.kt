/*
 * Sets popUpTo to non-inclusive, so the target destination stays on the back stack.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = false
    }
}
