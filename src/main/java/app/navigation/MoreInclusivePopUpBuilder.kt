/*
 * Inclusive pop-up setting used by MoreNavigateOptions, which also removes the more entry itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object MoreInclusivePopUpBuilder: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = builder.run {
        inclusive = true
    }
}
