/*
 * Declares the small, medium and large shadow values that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class ShadowTokens(
    marker: TokenMarker
) {
    abstract val smallShadow: Long
    abstract val mediumShadow: Long
    abstract val largeShadow: Long
}
