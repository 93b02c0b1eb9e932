/*
 * Declares the inner and outer border widths that a theme supplies as Long values.
 */
package designtokens

import tokens.TokenMarker

abstract class BorderTokens(
    marker: TokenMarker
) {
    abstract val innerWidth: Long
    abstract val outerWidth: Long
}
