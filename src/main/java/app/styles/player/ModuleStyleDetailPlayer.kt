/*
 * Holds optional colors for three player-detail header variants, A, B and C, each with the same
 * eight roles: link, name, title, number, social, position, stat title and stat value.
 */
package app.styles.player

import androidx.compose.ui.graphics.Color

/**
 * Every one of the 24 fields is nullable with no default, so callers pass each value explicitly
 * and consumers choose their own fallback.
 */
data class ModuleStyleDetailPlayer(
    val headerALinkColor: Color?,
    val headerANameColor: Color?,
    val headerATitleColor: Color?,
    val headerANumberColor: Color?,
    val headerASocialColor: Color?,

    val headerAPositionColor: Color?,

    val headerAStatTitleColor: Color?,
    val headerAStatValueColor: Color?,

    val headerBLinkColor: Color?,
    val headerBNameColor: Color?,
    val headerBTitleColor: Color?,
    val headerBNumberColor: Color?,
    val headerBSocialColor: Color?,
    val headerBPositionColor: Color?,

    val headerBStatTitleColor: Color?,
    val headerBStatValueColor: Color?,

    val headerCLinkColor: Color?,
    val headerCNameColor: Color?,
    val headerCTitleColor: Color?,
    val headerCNumberColor: Color?,
    val headerCSocialColor: Color?,
    val headerCPositionColor: Color?,

    val headerCStatTitleColor: Color?,
    val headerCStatValueColor: Color?
)
