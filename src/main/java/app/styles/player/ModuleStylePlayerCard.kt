/*
 * Holds optional colours for a player card in three variant groups A, B and C, each with the same
 * eight slots from background to stat value.
 */
package app.styles.player

import androidx.compose.ui.graphics.Color

/**
 * All twenty-four fields are nullable with no defaults, so every value must be passed, null
 * included.
 */
data class ModuleStylePlayerCard(
    val cardABgColor: Color?,
    val cardAImageBgColor: Color?,
    val cardANumberBgColor: Color?,
    val cardANameColor: Color?,
    val cardANumberColor: Color?,
    val cardAPositionColor: Color?,
    val cardAStatTitleColor: Color?,
    val cardAStatValueColor: Color?,
    val cardBBgColor: Color?,
    val cardBImageBgColor: Color?,
    val cardBNumberBgColor: Color?,
    val cardBNameColor: Color?,
    val cardBNumberColor: Color?,
    val cardBPositionColor: Color?,
    val cardBStatTitleColor: Color?,
    val cardBStatValueColor: Color?,
    val cardCBgColor: Color?,
    val cardCImageBgColor: Color?,
    val cardCNumberBgColor: Color?,
    val cardCNameColor: Color?,
    val cardCNumberColor: Color?,
    val cardCPositionColor: Color?,
    val cardCStatTitleColor: Color?,
    val cardCStatValueColor: Color?
)
