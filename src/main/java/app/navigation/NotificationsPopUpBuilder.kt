/*
 * Makes the notifications pop-up inclusive, so the target entry is removed too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object NotificationsPopUpBuilder: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) = builder.run {
        inclusive = true
    }
}
