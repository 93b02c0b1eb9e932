/*
 * Declares the card container and content colors that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class CardTokens(
    marker: TokenMarker
) {
    abstract val containerColor: Long
    abstract val contentColor: Long
}
