/*
 * Derives progress values from palette tones at construction, converting each to Long. The tint
 * values instead rebuild tone2 as a Compose Color, replace its alpha and store the resulting
 * packed value.
 */
package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ThemeInput
import designtokens.ProgressTokens

/**
 * Maps theme palette colors onto [ProgressTokens].
 */
internal class ProgressColors(
    input: ThemeInput
) : ProgressTokens(input) {

    override val progressTrack = input.palette.tone2().toLong()

    /**
     * Color(ULong) reads tone2 as a packed Compose color, and copy keeps its red, green and blue
     * while setting alpha. For an sRGB color, 0.2f becomes 51 of 255, and the 0.4f, 0.6f and 0.8f
     * tints give 102, 153 and 204.
     */
    override val progressTint20 = Color(input.palette.tone2().toULong()).copy(alpha = 0.2f).value.toLong()

    override val progressFill = input.palette.tone3().toLong()

    val progressTint40 = Color(input.palette.tone2().toULong()).copy(alpha = 0.4f).value.toLong()

    override val progressTint60 = Color(input.palette.tone2().toULong()).copy(alpha = 0.6f).value.toLong()

    val progressTint80 = Color(input.palette.tone2().toULong()).copy(alpha = 0.8f).value.toLong()

    override val progressComplete = input.palette.tone3().toLong()

    override val progressBuffer = input.palette.tone4().toLong()

    override val progressLabel = input.palette.tone3().toLong()

    val progressIndeterminate = input.palette.tone4().toLong()
}
