package designtokens

import tokens.TokenMarker

/**
 * Colours a club's theme overrides may replace, as packed colour values.
 */
abstract class OverrideTokens(
    marker: TokenMarker
) {
    abstract val overrideBase: Long
    abstract val overrideMedium: Long
    abstract val overrideStrong: Long
    abstract val overrideLight: Long
    abstract val overrideAccent: Long
    abstract val overrideSubtle: Long
    abstract val overrideBorder: Long
    abstract val overrideLabel: Long
    abstract val overrideHint: Long
}
