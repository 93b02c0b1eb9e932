/*
 * Declares the short, medium and long motion durations that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class MotionTokens(
    marker: TokenMarker
) {
    abstract val shortDuration: Long
    abstract val mediumDuration: Long
    abstract val longDuration: Long
}
