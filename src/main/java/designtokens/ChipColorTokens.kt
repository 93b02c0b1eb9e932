package designtokens

import tokens.TokenMarker

/**
 * Chip colours for each chip state, as packed colour values.
 */
abstract class ChipColorTokens(
    marker: TokenMarker
) {
    abstract val chipSelected: Long
    abstract val chipLabel: Long
    abstract val chipIcon: Long
    abstract val chipBorder: Long
    abstract val chipBackground: Long
    abstract val chipDisabled: Long
}
