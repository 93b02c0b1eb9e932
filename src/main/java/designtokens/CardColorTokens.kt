package designtokens

import tokens.TokenMarker

/**
 * Card colours, as packed colour values like the other colour tokens.
 */
abstract class CardColorTokens(
    marker: TokenMarker
) {
    abstract val cardSurface: Long
    abstract val cardBorder: Long
    abstract val cardHeader: Long
    abstract val cardFooter: Long
    abstract val cardShadow: Long
    abstract val cardHighlight: Long
    abstract val cardContent: Long
}
