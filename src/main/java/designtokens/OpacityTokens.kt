/*
 * Declares the opacity that a theme supplies for disabled elements, held as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class OpacityTokens(
    marker: TokenMarker
) {
    abstract val disabledOpacity: Long
}
