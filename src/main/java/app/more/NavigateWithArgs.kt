package app.more

import androidx.navigation.NavController
import app.menu.MoreItem
import app.navigation.navigateFromLink

class NavigateWithArgs(
    private val controller: NavController,
    private val args: MoreItem
) : () -> Unit {
    override fun invoke() {
        // The destination is resolved from the item's page, its title heading a web link.
        controller.navigateFromLink(args.page, args.title)
    }
}
