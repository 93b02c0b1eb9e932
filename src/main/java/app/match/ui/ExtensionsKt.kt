/*
 * Extension helpers for the match UI. They give a squad player's display name and a played check
 * for a game item. A composable picks a colour for each ColorRole from MatchColorsLocal, taking
 * the live variant whenever isPlayed() is true and falling back to the theme's LocalColors for
 * roles it does not list.
 */
package app.match.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import games.GamesItem
import app.match.theme.ColorRole
import app.match.theme.MatchColorsLocal
import app.squad.Player as Player2
import com.google.android.gms.internal.ads.cl0
import theme.LocalColors

/**
 * Returns the nickname when it is set, otherwise the name or an empty string.
 */
fun Player2.getDisplayName (): String {
    // The nickname wins only when it is non-null and non-empty. For example, nickname "" with name
    // "X" gives "X", and a null playerName gives "".
    return playerName?.nickname?.takeIf { it.isNotEmpty() }
        ?: playerName?.name.orEmpty()
}

/**
 * The result comes only from cl0.e applied to the game's status code.
 */
fun GamesItem.isPlayed(): Boolean = cl0.e(status.code)

/**
 * It must run inside composition because it reads CompositionLocals. In each listed role, the !!
 * throws if the selected colour is null.
 */
@Composable
fun textColorMatch(gamesItem: GamesItem, matchElementType: ColorRole): Color {
    return when (matchElementType) {
        ColorRole.CARD_BACKGROUND, ColorRole.CARD_BACKGROUND_MINI -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    cardLiveBgColor
                } else {
                    cardBgColor
                }
            }!!
        }
        ColorRole.COMPETITION_TEXT -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    competitionLiveTextColor
                } else {
                    competitionTextColor
                }
            }!!
        }
        ColorRole.VENUE_TEXT -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    venueLiveTextColor
                } else {
                    venueTextColor
                }
            }!!
        }
        ColorRole.SCORE_TEXT -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    scoreLiveTextColor
                } else {
                    scoreTextColor
                }
            }!!
        }
        ColorRole.SCORE_BACKGROUND -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    scoreLiveBgColor
                } else {
                    scoreBgColor
                }
            }!!
        }
        ColorRole.TEAM_TEXT -> {
            with(MatchColorsLocal.LocalMatchColors.current) {
                if (gamesItem.isPlayed()) {
                    teamLiveTextColor
                } else {
                    teamTextColor
                }
            }!!
        }
        else ->
            if (gamesItem.isPlayed()) {
                // Any role not listed uses the theme's focus colour when played and its text
                // colour otherwise.
                LocalColors.current.elevation.focusColor
            } else {
                LocalColors.current.colors.text
            }
    }
}
