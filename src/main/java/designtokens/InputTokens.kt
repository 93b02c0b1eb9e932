/*
 * These are text-field colours for the fill, border, focused, error and hint roles, each kept as a
 * Long.
 */
package designtokens

import tokens.TokenMarker

/**
 * Text-field colours, as packed colour values.
 */
abstract class InputTokens(
    marker: TokenMarker
) {
    abstract val inputFill: Long
    abstract val inputBorder: Long
    abstract val inputFocused: Long
    abstract val inputError: Long
    abstract val inputHint: Long
}
