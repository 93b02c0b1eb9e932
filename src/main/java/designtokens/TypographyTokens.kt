/*
 * Declares the headline, body and caption text sizes that a theme supplies as Longs.
 */
package designtokens

import tokens.TokenMarker

abstract class TypographyTokens(
    marker: TokenMarker
) {
    abstract val headlineSize: Long
    abstract val bodySize: Long
    abstract val captionSize: Long
}
