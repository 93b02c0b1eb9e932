package designtokens

import tokens.TokenMarker

/**
 * Icon colours for each icon state, as packed colour values.
 */
abstract class IconColorTokens(
    marker: TokenMarker
) {
    abstract val iconDefault: Long
    abstract val iconSelected: Long
    abstract val iconHover: Long
    abstract val iconDisabled: Long
    abstract val iconPressed: Long
    abstract val iconFocus: Long
    abstract val iconMuted: Long
    abstract val iconError: Long
    abstract val iconSuccess: Long
}
