/*
 * Draws one match as a tappable card, with an optional month heading above it. GamesItemDrawer
 * stacks three weighted rows inside a Card: a header with competition, group and venue, a middle
 * row with home team, time and date, and away team, and a footer with buttons. Each color comes
 * from textColorMatch for a given ColorRole. The enabledLayout flag decides both whether a tap
 * reaches onGameClick and whether the footer is drawn. The two team columns share displayTeams,
 * which shows the shield image and the name.
 */
package app.ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.fenbevik.ShowBiColorBackground
import app.match.theme.ColorRole
import theme.LocalObjectStyle
import theme.LocalSpacings
import theme.LocalTypography
import theme.getSpacings
import theme.getTypography
import app.match.ui.isPlayed
import app.match.ui.textColorMatch
import calendar.MonthName
import components.InfoText
import components.TimeDateMatch
import games.GamesItem
@Composable
fun GamesItemDrawer(
    gamesItem: GamesItem,
    title: String = "",
    showBicolor: Boolean = false,
    modifier: Modifier = Modifier,
    onGameClick: (GamesItem) -> Unit
) {
    // The month heading is drawn outside and above the Card, and only when a non-empty title is
    // passed; the default empty title skips it.
    if (title.isNotEmpty()) {
        MonthName(title)
    }

    val objectStyle = LocalObjectStyle.current
    val shape = RoundedCornerShape(objectStyle.cornerRadius.cardRadius())
    val cardBackground = textColorMatch(gamesItem, ColorRole.CARD_BACKGROUND)
    // height(IntrinsicSize.Min) sizes the card from its content's minimum intrinsic height, so the
    // weighted rows inside split a finite height.
    Card(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clickable {
                // The card is clickable even when enabledLayout is false, but then the tap is
                // dropped and no callback runs.
                if (gamesItem.enabledLayout) {
                    onGameClick(gamesItem)
                }
            },
        shape = shape,
        backgroundColor = cardBackground

    ) {
        // The bicolor background is placed before the Box, so the card content paints over it; its
        // argument is the result of isPlayed for this game.
        if (showBicolor) {
            ShowBiColorBackground(gamesItem.isPlayed())
        }

        Box(modifier = Modifier.fillMaxSize()) {

            // Weights 0.4, 1 and 0.5 split the height by proportion: a 190 dp card gives the
            // header 40 dp, the teams row 100 dp and the footer 50 dp.
            Column {
                //**** HEADER ROW ****/
                Box(
                    modifier = Modifier
                        .weight(0.4f)
                ) {
                    ShowHeaderInfoGame(gamesItem)
                }

                //**** HOME/AWAY ROW ****/
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start

                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            ShowHomeTeam(gamesItem)
                        }

                        // The teams take weight 1 each and the time and date 0.8, so a 280 dp row
                        // gives each team 100 dp and the centre 80 dp.
                        TimeDateMatch(modifier = Modifier.weight(0.8f), gamesItem = gamesItem)

                        Box(modifier = Modifier.weight(1f)) {
                            ShowAwayTeam(gamesItem)
                        }

                    }
                }


                //**** FOOTER ROW ****/
                Box(
                    modifier = Modifier
                        .weight(0.5f)
                ) {
                    // When enabledLayout is false the footer keeps its 0.5 share of the height but
                    // stays empty.
                    if (gamesItem.enabledLayout) {
                        Column(
                            modifier = Modifier
                                .padding(bottom = LocalSpacings.current.size30)
                        ) {
                            // The weighted Spacer takes the free height, pushing the buttons to
                            // the bottom of the footer, just above the size30 bottom padding.
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                            )
                            ShowButtonsFooter(gamesItem, onGameClick = onGameClick)
                        }

                    }
                }
            }
        }
    }
}

/**
 * Works the same way as ShowHomeTeam but reads awayTeam; both use the TEAM_TEXT role, so the two
 * names share one color.
 */
@Composable
fun ShowAwayTeam(gamesItem: GamesItem) {
    val teamInfo = gamesItem.awayTeam
    displayTeams(
        imageUrl = teamInfo.shield,
        nameTeam = teamInfo.name,
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}

@Composable
fun ShowHeaderInfoGame(gamesItem: GamesItem) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = getSpacings().size30)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A competition named Cup and a group named B give the text "Cup · B".
        val competitionAndGroup = gamesItem.competition.name + " · " + gamesItem.group.name
        InfoText(
            text = competitionAndGroup,
            color = textColorMatch(gamesItem, ColorRole.COMPETITION_TEXT),
            style = getTypography().text10bUppercase
        )

        InfoText(
            text = gamesItem.venue.name,
            color = textColorMatch(gamesItem, ColorRole.VENUE_TEXT)
        )
    }
}

@Composable
fun ShowHomeTeam(gamesItem: GamesItem) {
    val teamInfo = gamesItem.homeTeam
    displayTeams(
        imageUrl = teamInfo.shield,
        nameTeam = teamInfo.name,
        color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}

@Composable
fun displayTeams(imageUrl: String?, nameTeam: String, color: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null shield is turned into an empty string before it reaches loadImage, which is also
        // given the placeholder shield for the current theme.
        loadImage(
            url = imageUrl ?: "",
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme(),
        )

        // A long name wraps to at most two lines and then ends with an ellipsis; the fixed 94 dp
        // column must hold the 56 dp shield plus these lines.
        Text(
            text = nameTeam,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.text10bUppercase,
        )
    }
}
