/*
 * Declares the small and large spacing values that a concrete theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class SpacingTokens(
    marker: TokenMarker
) {
    abstract val smallSpacing: Long
    abstract val largeSpacing: Long
}
