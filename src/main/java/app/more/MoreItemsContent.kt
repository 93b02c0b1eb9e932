/*
 * Renders one social network entry of a lazy list, drawing the item's icon with an OpenLinkAction
 * built from that item, the controller and the URI handler.
 */
package app.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import com.weldaria.maker.core.ui.more.DrawSocialNetworkIcon
import com.weldaria.maker.core.ui.more.OpenLinkAction
import app.model.SocialNetwork

class MoreItemsContent(
    private val items: List<SocialNetwork>,
    private val controller: NavController,
    private val handler: UriHandler
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; the lazy item scope is not used.
        val item = items[index]
        DrawSocialNetworkIcon(item, OpenLinkAction(item, controller, handler))
    }
}
