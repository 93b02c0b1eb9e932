package app.ui.palette

import androidx.compose.ui.graphics.Color
import app.theme.ThemeInput
import designtokens.SpacingTokens

/**
 * Maps theme accent and palette colors onto [SpacingTokens].
 */
internal class ScrimColors(
    input: ThemeInput
) : SpacingTokens(input) {

    override val largeSpacing = input.accents.accent2().toLong()

    val overlay = input.accents.accent4().toLong()

    /** Accent color at 40% alpha. */
    val scrim = Color(input.accents.accent2().toULong()).copy(alpha = 0.4f).value.toLong()

    /**
     * scrim keeps accent2's RGB and swaps only alpha. For an sRGB color, alpha 0.4 packs as 102
     * (0x66).
     */
    val scrimDim = input.accents.accent6().toLong()

    override val smallSpacing = input.palette.tone7().toLong()

    val drawerScrim = input.palette.tone4().toLong()

    /** Palette tone at 40% alpha. */
    val backdrop = Color(input.palette.tone7().toULong()).copy(alpha = 0.4f).value.toLong()

    /**
     * backdrop keeps tone7's RGB at alpha 0.4. This uses tone10 unchanged.
     */
    val backdropDim = input.palette.tone10().toLong()
}
