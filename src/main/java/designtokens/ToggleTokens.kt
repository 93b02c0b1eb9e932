package designtokens

import tokens.TokenMarker

/**
 * Toggle colours for the on and off states, as packed colour values.
 */
abstract class ToggleTokens(
    marker: TokenMarker
) {
    abstract val toggleOn: Long
    abstract val toggleOff: Long
    abstract val toggleThumbOn: Long
    abstract val toggleThumbOff: Long
    abstract val toggleTrackOn: Long
    abstract val toggleTrackOff: Long
}
