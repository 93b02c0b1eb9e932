/*
 * Declares the base palette colors that a concrete theme supplies, each as a Long.
 */
package designtokens

import tokens.TokenMarker

abstract class ColorTokens(
    marker: TokenMarker
) {
    abstract val primary: Long
    abstract val secondary: Long
    abstract val surface: Long
}
