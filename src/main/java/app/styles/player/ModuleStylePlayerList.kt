/*
 * Holds optional colours for a player list: one title colour plus two variant groups, A and B,
 * with five slots each.
 */
package app.styles.player

import androidx.compose.ui.graphics.Color

data class ModuleStylePlayerList(
    val cardTitleColor: Color?,
    val cardABgColor: Color?,
    val cardAImageBgColor: Color?,
    val cardANameColor: Color?,
    val cardANumberColor: Color?,
    val cardAPositionColor: Color?,
    val cardBBgColor: Color?,
    val cardBImageBgColor: Color?,
    val cardBNameColor: Color?,
    val cardBNumberColor: Color?,
    val cardBPositionColor: Color?,
)
