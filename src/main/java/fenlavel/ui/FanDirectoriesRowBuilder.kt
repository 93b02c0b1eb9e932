/*
 * Adds one lazy-list item per social network of a FenlaVel entry to whatever LazyListScope it is
 * invoked with, so it fits where a (LazyListScope) -> Unit block is expected. Each item draws an
 * icon and wires its click through ItemClickHandler, which hands the tapped network to the
 * constructor callback.
 */
package fenlavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.model.SocialNetwork
import fenlavel.FenlaVel

class FanDirectoriesRowBuilder(
    private val section: FenlaVel,
    private val onClick: (SocialNetwork) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // A null network list adds no items. contentType is null for every row, because
            // NullKeyFunction ignores its argument.
            section.socialNetworks?.let { socialNetworks: List<SocialNetwork> ->
                items(
                    count = socialNetworks.size,
                    contentType = { index ->
                        val rowItem: SocialNetwork = socialNetworks[index]
                        NullKeyFunction(rowItem)
                    },
                ) { index ->
                    val rowItem: SocialNetwork = socialNetworks[index]
                    DrawSocialNetworkIcon(
                        name = rowItem.name,
                        type = rowItem.type,
                        onClick = ItemClickHandler(
                            onClick = onClick,
                            item = rowItem,
                        ),
                    )
                }
            }
        }
    }
}
