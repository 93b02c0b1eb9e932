/*
 * Draws a compact game card with the home team, a time-and-date block and the away team side by
 * side. The card's background comes from textColorMatch with the CARD_BACKGROUND_MINI role. A tap
 * reaches onGameClick only when the game's enabledLayout flag is set. Each team column takes the
 * large-size image URL, falls back to the team's shield when that URL is empty, and hands both to
 * displayTeamsMini, which stacks the name above the logo.
 */
package app.ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import app.buttons.imageUrlForSize
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.match.theme.ColorRole
import app.match.ui.textColorMatch
import games.GamesItem
import app.model.ImageSize2
import components.TimeDateMatchMini
import theme.LocalObjectStyle
import theme.LocalTypography

@Composable
fun drawGamesMiniItem(
    widthMode: Int,
    gamesItem: GamesItem,
    label: String = "",
    highlighted: Boolean = false,
    modifier: Modifier = Modifier,
    onGameClick: (GamesItem) -> Unit, // Callback for game click
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        val shape = RoundedCornerShape(LocalObjectStyle.current.shapes.radius())

        val bg = textColorMatch(gamesItem,
            ColorRole.CARD_BACKGROUND_MINI,
        )

        // The caller's modifier is extended here, so whatever size it sets is combined with the
        // fill-height and fill-width modifiers.
        Card(
            modifier = modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clickable {
                // Only trigger the callback if the game is clickable
                if (gamesItem.enabledLayout) {
                    onGameClick(gamesItem)
                }
            },
            shape = shape,
            backgroundColor = bg,
        ) {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    // When widthMode is 1 the row is capped at 224dp, and the two team boxes share
                    // the 136dp left after the 88dp time block, 68dp each. Any other widthMode
                    // lets the row fill the card.
                    Box(
                        modifier = if (widthMode == 1) Modifier.width(224.dp) else Modifier.fillMaxWidth(),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Both team boxes use weight(1f), so the home and away columns always
                            // get equal widths on either side of the fixed-width time block.
                            Box(
                                Modifier
                                    .weight(1f)
                                    .padding(bottom = 12.dp),
                            ) {
                                showHomeTeamMini(gamesItem)
                            }

                            TimeDateMatchMini(
                                modifier = Modifier.width(88.dp),
                                gamesItem = gamesItem,
                            )

                            Box(
                                Modifier
                                    .weight(1f)
                                    .padding(bottom = 12.dp),
                            ) {
                                showAwayTeamMini(gamesItem)
                            }
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun showHomeTeamMini(
    gamesItem: GamesItem
) {
    val t = gamesItem.homeTeam
    // When the large-size URL comes back empty, ifEmpty swaps in the team's shield value, so the
    // logo still has a source.
    val logo = t.image.imageUrlForSize(ImageSize2.LARGE).ifEmpty { t.shield }
    displayTeamsMini(
        imageUrl = logo,
        teamName = t.name,
        textColor = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}

@Composable
fun showAwayTeamMini(
    gamesItem: GamesItem
) {
    // This mirrors showHomeTeamMini and differs only in reading awayTeam, so a change to logo
    // selection must be made in both.
    val t = gamesItem.awayTeam
    val logo = t.image.imageUrlForSize(ImageSize2.LARGE).ifEmpty { t.shield }
    displayTeamsMini(
        imageUrl = logo,
        teamName = t.name,
        textColor = textColorMatch(gamesItem, ColorRole.TEAM_TEXT)
    )
}


@Composable
fun displayTeamsMini(
    imageUrl: String?,
    teamName: String,
    textColor: Color
) {
    // The fixed 94dp height keeps the home and away columns the same height, so a name that wraps
    // to two lines does not push one logo below the other.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp)
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = teamName,
            color = textColor,
            style = LocalTypography.current.text20bUppercase,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // A null URL becomes an empty string before it reaches loadImage. The theme's placeholder
        // shield is passed with it, and the logo is fitted into a 50dp square without cropping.
        loadImage(
            url = imageUrl ?: "",
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )
    }
}
