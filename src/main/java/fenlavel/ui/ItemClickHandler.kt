/*
 * Binds one social network to a callback and forwards it on each no-argument invocation.
 */
package fenlavel.ui

import app.model.SocialNetwork

class ItemClickHandler(
    private val onClick: (SocialNetwork) -> Unit,
    private val item: SocialNetwork,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
