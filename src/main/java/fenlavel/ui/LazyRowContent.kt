/*
 * Builds lazy-list content of social network icons from the list held in FenlaVel state,
 * forwarding each icon's click, with its network, to the caller.
 */
package fenlavel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import fenlavel.FenlaVel
import app.model.SocialNetwork

/**
 * Implements the function type, so an instance can be passed wherever LazyListScope content is
 * expected.
 */
class LazyRowContent(
    private val state: FenlaVel,
    private val onItemClick: (SocialNetwork) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        // Read once into a local so the null check smart-casts it. A null list emits no items.
        val socialNetworks = state.socialNetworks
        if (socialNetworks != null) {
            items(socialNetworks) { socialNetwork ->
                DrawSocialNetworkIcon(
                    name = socialNetwork.name,
                    type = socialNetwork.type,
                    onClick = { onItemClick(socialNetwork) },
                )
            }
        }
    }
}
