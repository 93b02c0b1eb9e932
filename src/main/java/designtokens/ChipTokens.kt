/*
 * Declares the chip container and content colors that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class ChipTokens(
    marker: TokenMarker
) {
    abstract val containerColor: Long
    abstract val contentColor: Long
}
