/*
 * Declares the button container and content colors that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class ButtonTokens(
    marker: TokenMarker
) {
    abstract val containerColor: Long
    abstract val contentColor: Long
}
