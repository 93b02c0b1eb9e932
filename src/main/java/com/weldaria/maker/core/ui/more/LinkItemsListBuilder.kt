/*
 * Adds one lazy-list entry per social network, each drawn by MoreItemsContent with the full list,
 * navigation controller and URI handler plus its index.
 */
package com.weldaria.maker.core.ui.more

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.model.SocialNetwork
import app.more.MoreItemsContent

internal class LinkItemsListBuilder(
    private val items: List<SocialNetwork>,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : (LazyListScope) -> Unit {
    /**
     * An empty list adds no rows.
     */
    override operator fun invoke(scope: LazyListScope) =
        scope.items(items.size) { index ->
            MoreItemsContent(items, navController, uriHandler)(this, index)
        }
}
