/*
 * Maps accent colors and one palette tone to Long slider values at construction: five override the
 * base tokens and five are added. Only the active track and the active tick come from palette
 * tone3. The rest use accents, and the track, the disabled thumb and the focused track all share
 * accent2.
 */
package app.ui.palette

import app.theme.ThemeInput
import designtokens.SliderTokens

/**
 * Maps theme accent and palette colors onto [SliderTokens].
 */
internal class SliderColors(
    input: ThemeInput
) : SliderTokens(input) {

    override val sliderTrack = input.accents.accent2().toLong()
    val sliderTrackDisabled = input.accents.accent6().toLong()
    override val sliderThumb = input.accents.accent1().toLong()
    override val sliderActiveTrack = input.palette.tone3().toLong()
    val sliderActiveTick = input.palette.tone3().toLong()
    override val sliderTick = input.accents.accent10().toLong()
    val sliderIndicator = input.accents.accent7().toLong()
    override val sliderInactiveTrack = input.accents.accent4().toLong()
    val sliderThumbDisabled = input.accents.accent2().toLong()
    val sliderTrackFocused = input.accents.accent2().toLong()
}
