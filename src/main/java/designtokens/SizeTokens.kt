/*
 * Declares a single icon size that a concrete theme supplies as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class SizeTokens(
    marker: TokenMarker
) {
    abstract val iconSize: Long
}
