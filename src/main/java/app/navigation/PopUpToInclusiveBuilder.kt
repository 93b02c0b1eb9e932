/*
 * Inclusive pop-up setting used by NavigateSingleTopPopUpOptions, which also removes the target.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = builder.run {
        inclusive = true
    }
}
