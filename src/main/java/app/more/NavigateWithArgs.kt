package app.more

import androidx.navigation.NavController
import menu.MoreItem
import app.navigation.navigateFromLink

class NavigateWithArgs(
    private val controller: NavController,
    private val args: MoreItem
) : () -> Unit {
    override fun invoke() {
        // The destination is resolved from the item's page config together with its link.
        controller.navigateFromLink(args.pageConfig, args.link)
    }
}
