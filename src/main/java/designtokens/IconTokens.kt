/*
 * Declares the icon size steps that a concrete theme supplies, each one held as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class IconTokens(
    marker: TokenMarker
) {
    abstract val regularIcon: Long
    abstract val smallIcon: Long
    abstract val mediumIcon: Long
    abstract val largeIcon: Long
}
