/*
 * Declares the corner radius steps, up to a full radius, that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class RadiusTokens(
    marker: TokenMarker
) {
    abstract val smallRadius: Long
    abstract val mediumRadius: Long
    abstract val largeRadius: Long
    abstract val fullRadius: Long
}
