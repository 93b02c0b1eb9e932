/*
 * Declares the overlay alpha token that a concrete theme supplies as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class AlphaTokens(
    marker: TokenMarker
) {
    abstract val overlayAlpha: Long
}
