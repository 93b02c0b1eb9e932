/*
 * Pop-up setting that also removes the popUpTo target destination itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object InclusivePopUpBuilder: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = builder.run {
        inclusive = true
    }
}
