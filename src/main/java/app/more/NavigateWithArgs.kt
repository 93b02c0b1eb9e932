package app.more

import androidx.navigation.NavController
import menu.MoreItem
import navigation.navigateFromLink

class NavigateWithArgs(
    private val controller: NavController,
    private val args: MoreItem
) : () -> Unit {
    override fun invoke() {
        // The destination is resolved from the item's page config together with its link.
        navigateFromLink(controller, args.pageConfig, args.link)
    }
}
