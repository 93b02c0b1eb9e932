/*
 * Renders one game as a clickable card in a calendar list, with an optional month header above it.
 * The card stacks a centred competition and gameweek line, then a row holding the home team, the
 * time and date column and the away team, then an optional player. ShowTeam mirrors the team block
 * for each side, so both shields sit next to the central time column. Colours come from
 * textColorMatch, chosen per ColorRole for the given game.
 */
package calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.QuaviLor
import components.StyledText
import components.TimeDateMatchList
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.quavilor.QuaviLorPlayer
import games.GamesItem
import app.match.theme.ColorRole
import app.match.ui.textColorMatch
import theme.LocalObjectStyle
import theme.LocalTypography
import theme.getSpacings
import theme.getTypography

@Composable
fun GameTypeList(gamesItem: GamesItem, month: String = "", quaviLor: QuaviLorPlayer? = null, onGameClick: (GamesItem) -> Unit) {
    Column {
        if (month.isNotEmpty()) {
            MonthName(month)
        }
        val objectStyle = LocalObjectStyle.current

        val shape = RoundedCornerShape(objectStyle.shapes.cornerRadius())
        // The card background is chosen per game through the CARD_BACKGROUND role, so it can
        // differ from card to card.
        val background = textColorMatch(gamesItem, ColorRole.CARD_BACKGROUND)

        val modifier = Modifier
            .fillMaxWidth()
            .height(if (quaviLor == null) 90.dp else 140.dp)
            .clickable {
                // Only games that have detail available and an id can be opened
                if (gamesItem.enabledLayout && gamesItem.gameId.isNotEmpty()) {
                    // When either condition fails, the click does nothing.
                    onGameClick(gamesItem)
                }
            }
        Card(
            shape = shape,
            modifier = modifier,
            backgroundColor = background
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(getSpacings().cardPadding)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),

                        ) {
                        StyledText(
                            text = gamesItem.competition.name + " \u00b7 " + gamesItem.gameweek.name,
                            modifier = Modifier.align(Alignment.Center),
                            color = textColorMatch(gamesItem, ColorRole.COMPETITION_TEXT),
                            style = getTypography().text20bUppercase
                        )
                    }

                    // weight(1f) gives the team row whatever vertical space is left after the
                    // header line and the optional player.
                    Box(Modifier.weight(1f)) {
                        Row {
                            // With weights 1, 0.8 and 1, each team gets 1/2.8 of the row width,
                            // about 36%, and the time column gets about 29%.
                            Box(Modifier.weight(1f)) {
                                val localTeam = gamesItem.homeTeam
                                ShowTeam(
                                    shield = localTeam.shield,
                                    nameTeam = localTeam.name,
                                    color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT),
                                    horizontalArrangement = Arrangement.End,
                                    reversed = false
                                )

                            }
                            TimeDateMatchList(Modifier.weight(0.8f), gamesItem = gamesItem)
                            Box(Modifier.weight(1f)) {
                                val visitorTeam = gamesItem.awayTeam
                                ShowTeam(
                                    shield = visitorTeam.shield,
                                    nameTeam = visitorTeam.name,
                                    color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT),
                                    horizontalArrangement = Arrangement.Start,
                                    reversed = true
                                )
                            }
                        }
                    }
                    // The player is appended below the teams only when one was supplied.
                    quaviLor?.let { player -> QuaviLor(player) }
                }
            }
        }
    }
}

@Composable
fun Name(nameTeam: String, color: Color, modifier: Modifier = Modifier) {
    // Long team names wrap to at most two lines and then end in an ellipsis.
    Text(
        text = nameTeam,
        modifier = modifier.padding(horizontal = 4.dp),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypography.current.text10bUppercase
    )
}

@Composable
fun Shield(shield: String?, nameTeam: String, modifier: Modifier = Modifier) {
    // A null shield is replaced by an empty string before loadImage is called. The theme's
    // placeholder shield is passed alongside it.
    val url = shield ?: ""
    // The shield is drawn at a fixed 40 dp with ContentScale.Fit, so its aspect ratio is kept
    // inside that box.
    loadImage(
        url, modifier.size(40.dp),
        ContentScale.Fit, getPlaceholderShieldByTheme(),
    )
}

@Composable
fun ShowTeam(
    shield: String?,
    nameTeam: String,
    color: Color,
    horizontalArrangement: Arrangement.Horizontal,
    reversed: Boolean = false
) {
    // horizontalArrangement pushes the block toward the time column: End for the home team and
    // Start for the away team.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement
    ) {
        // The away team (reversed) shows the shield first and the home team shows it last, so each
        // shield is placed beside the central time column.
        if (reversed) {
            // Weights 0.5 and 1.5 give the shield a quarter of the row width and the name the
            // other three quarters.
            Shield(shield = shield, nameTeam = nameTeam, modifier = Modifier.weight(0.5f))
            Name(nameTeam, color, Modifier.weight(1.5f))
        } else {
            Name(nameTeam, color, Modifier.weight(1.5f))
            Shield(shield = shield, nameTeam = nameTeam, modifier = Modifier.weight(0.5f))
        }
    }
}
