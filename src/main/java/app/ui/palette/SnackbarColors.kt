package app.ui.palette

import app.theme.ThemeInput
import designtokens.MotionTokens

/**
 * Maps theme motion values and a palette color onto [MotionTokens].
 */
internal class SnackbarColors(
    input: ThemeInput
) : MotionTokens(input) {

    override val shortDuration = input.motion.shortDuration()
    override val mediumDuration = input.motion.mediumDuration()
    /**
     * Read from the palette and converted to Long, unlike the two durations above.
     */
    override val longDuration = input.palette.tone3().toLong()
}
