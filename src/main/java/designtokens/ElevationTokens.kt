/*
 * Declares the numbered elevation levels that a concrete theme supplies, each as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class ElevationTokens(
    marker: TokenMarker
) {
    abstract val level0: Long
    abstract val level1: Long
    abstract val level2: Long
    abstract val level3: Long
}
