/*
 * These are slider colours held as Longs, covering the track, thumb, tick and active or inactive
 * track roles.
 */
package designtokens

import tokens.TokenMarker

/**
 * Slider colours, as packed colour values.
 */
abstract class SliderTokens(
    marker: TokenMarker
) {
    abstract val sliderTrack: Long
    abstract val sliderThumb: Long
    abstract val sliderActiveTrack: Long
    abstract val sliderTick: Long
    abstract val sliderInactiveTrack: Long
}
