/*
 * Renders a lineup's bench as two side-by-side columns, home on the left and away on the right,
 * followed by a second pair of columns for entries whose shirt number is 0. ShowSubstitutes builds
 * the layout and hands each team's full entry list to four row builders; each builder filters that
 * list itself and emits one 56dp row plus a divider per matching entry. The home builders put the
 * 40dp circular avatar first and left-align the row, while the away builders right-align it and
 * put the avatar last, so the two columns mirror each other. Nothing is stored or shared between
 * calls.
 */
package football.lineups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R

import theme.ThemeMode
import theme.getColors
import theme.getCurrentTheme
import theme.getTypography

import theme.defaultContentColor

import app.lineup.Lineup
import app.lineup.LineupEntry

/**
 * Emits a right-aligned row for every entry whose number is 0, ignoring isStarter, so a number-0
 * entry appears here even if it is marked as a starter; an empty list emits nothing.
 */
@Composable
fun RowPlayerCoachesAwayTeam(lineupTeam: List<LineupEntry>) {
    lineupTeam.forEach { teamPlayer ->

        if (teamPlayer.number == 0) {
            // The fixed 56dp height matches every other row builder, so rows in the two team
            // columns line up index by index.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(start = 0.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Single line with ellipsis and end alignment, so a long name is cut off short of
                // the avatar rather than pushing it out of the row.
                Text(
                    text = teamPlayer.player.name,
                    modifier = Modifier
                        .padding(end = 12.dp),
                    color = defaultContentColor(),
                    style = getTypography().body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.End,
                )

                // The background fills the parts of the clipped circle the image does not cover.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(getColors().colors.background),
                    contentAlignment = Alignment.Center
                ) {

                    // Picks the placeholder drawable from the current theme mode; any mode other
                    // than LIGHT gets the dark variant.
                    val placeholderImage =
                        if (getCurrentTheme() == ThemeMode.LIGHT) com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                        else com.weldaria.maker.common.R.drawable.placeholder_player_dark

                    // With a non-empty image URL the image fills the 40dp circle and is cropped;
                    // with an empty one it is fitted with 8dp of top padding, so it sits lower
                    // inside the circle.
                    app.fenbevik.loadImage(
                        url = teamPlayer.player.image,
                        placeholder = placeholderImage,
                        modifier = if (teamPlayer.player.image.isNotEmpty()) Modifier.size(
                            40.dp
                        ) else Modifier
                            .size(40.dp)
                            .padding(top = 8.dp),
                        contentScale =
                            if (teamPlayer.player.image.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                    )
                }
            }
            // One divider follows each matching entry, so n entries produce n rows and n dividers.
            Divider(
                color = getColors().dimension.dividerColor,
            )
        }
    }
}

/**
 * Home-side counterpart of RowPlayerCoachesAwayTeam: same number-0 filter, but the avatar comes
 * first and the row starts 20dp from the left edge.
 */
@Composable
fun RowPlayerCoachesHomeTeam(lineupTeam: List<LineupEntry>) {
    lineupTeam.forEach { teamPlayer ->
        if (teamPlayer.number == 0) {
            // No horizontalArrangement is given, so children pack from the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same avatar as the away coach row: a theme-based placeholder, crop when a URL is
                // present, and a padded fit when it is empty.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(getColors().colors.background),
                    contentAlignment = Alignment.Center
                ) {
                    val placeholderImage =
                        if (getCurrentTheme() == ThemeMode.LIGHT) com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                        else com.weldaria.maker.common.R.drawable.placeholder_player_dark

                    app.fenbevik.loadImage(
                        url = teamPlayer.player.image,
                        placeholder = placeholderImage,
                        modifier = if (teamPlayer.player.image.isNotEmpty()) Modifier.size(
                            40.dp
                        ) else Modifier
                            .size(40.dp)
                            .padding(top = 8.dp),
                        contentScale =
                            if (teamPlayer.player.image.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                    )
                }
                // Unlike the away side, no textAlign is set, because the text already sits right
                // after the avatar.
                Text(
                    text = teamPlayer.player.name,
                    modifier = Modifier
                        .padding(start = 12.dp),
                    color = defaultContentColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().body2
                )
            }
            // Divider spans the full width of this team's half.
            Divider(
                color = getColors().dimension.dividerColor,
            )
        }

    }
}

/**
 * Lists bench players: an entry is shown only if it is not a starter and its number is non-zero,
 * so number-0 entries are left to the coaches section.
 */
@Composable
fun RowPlayerSubstituteAwayTeam(lineupTeam: List<LineupEntry>) {
    lineupTeam.forEach { teamPlayer ->
        if (!teamPlayer.isStarter) {
            // A number of 0 marks the entries drawn by the coaches builders, so skipping it here
            // keeps an entry from appearing in both sections.
            if (teamPlayer.number != 0) {
                // Arrangement.End pushes name, number and avatar to the right edge, with 20dp kept
                // clear on the end side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 0.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The name carries no padding; the number Text that follows supplies the
                    // spacing on both sides.
                    Text(
                        text = "${teamPlayer.player.name}",
                        color = defaultContentColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textAlign = TextAlign.End,
                        style = getTypography().body2
                    )

                    // Shirt number between name and avatar: 8dp separates it from the name and
                    // 12dp from the avatar.
                    Text(
                        text = teamPlayer.number.toString(),
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 12.dp,
                            ),
                        color = defaultContentColor(),
                        style = getTypography().caption
                    )

                    // Same circular avatar block as the other builders.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(getColors().colors.background),
                        contentAlignment = Alignment.Center
                    ) {
                        val placeholderImage =
                            if (getCurrentTheme() == ThemeMode.LIGHT) com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                            else com.weldaria.maker.common.R.drawable.placeholder_player_dark

                        // Image choice follows the same empty-URL rule: Crop when a URL is
                        // present, padded Fit when it is empty.
                        app.fenbevik.loadImage(
                            url = teamPlayer.player.image,
                            placeholder = placeholderImage,
                            modifier = if (teamPlayer.player.image.isNotEmpty()) Modifier.size(
                                40.dp
                            ) else Modifier
                                .size(40.dp)
                                .padding(top = 8.dp),
                            contentScale =
                                if (teamPlayer.player.image.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                        )
                    }
                }
                // Divider is drawn only inside the number check, so filtered-out entries leave no
                // empty separators.
                Divider(
                    color = getColors().dimension.dividerColor,
                )
            }
        }
    }
}

/**
 * Mirror of RowPlayerSubstituteAwayTeam with the order avatar, number, name, using the same
 * non-starter and non-zero filter.
 */
@Composable
fun RowPlayerSubstituteHomeTeam(lineupTeam: List<LineupEntry>) {
    lineupTeam.forEach { teamPlayer ->

        if (!teamPlayer.isStarter) {
            if (teamPlayer.number != 0) {
                // 20dp start padding mirrors the 20dp end padding on the away side.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Avatar leads the row on the home side.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(getColors().colors.background),
                        contentAlignment = Alignment.Center
                    ) {
                        val placeholderImage =
                            if (getCurrentTheme() == ThemeMode.LIGHT) com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                            else com.weldaria.maker.common.R.drawable.placeholder_player_dark

                        app.fenbevik.loadImage(
                            url = teamPlayer.player.image,
                            placeholder = placeholderImage,
                            modifier = if (teamPlayer.player.image.isNotEmpty()) Modifier.size(
                                40.dp
                            ) else Modifier
                                .size(40.dp)
                                .padding(top = 8.dp),
                            contentScale =
                                if (teamPlayer.player.image.isNotEmpty()) ContentScale.Crop else ContentScale.Fit
                        )
                    }

                    // Padding is swapped relative to the away row: 12dp from the avatar and 8dp
                    // before the name.
                    Text(
                        text = teamPlayer.number.toString(),
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                end = 8.dp
                            ),
                        color = defaultContentColor(),
                        style = getTypography().caption
                    )

                    // The name comes last, so a long name is ellipsized at the right end of the
                    // home half.
                    Text(
                        text = "${teamPlayer.player.name}",
                        color = defaultContentColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().body2
                    )
                }
                Divider(
                    color = getColors().dimension.dividerColor,
                )
            }
        }
    }
}

/**
 * Two sections, each with a heading and a home/away pair of columns. Both lineup lists are passed
 * unfiltered, since each builder applies its own filter.
 */
@Composable
fun ShowSubstitutes(
    lineup: Lineup,
) {
    // Fills the available space and stacks sections from the top; headings show even when no entry
    // matches.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getColors().background),
        verticalArrangement = Arrangement.Top,
    ) {
        // The heading uses 16dp horizontal padding, while the rows use 20dp.
        Text(
            text = stringResource(R.string.substitutes),
            style = getTypography().subtitle1,
            modifier = Modifier
                .padding(vertical = 17.dp, horizontal = 16.dp),
            color = defaultContentColor(),
        )

        // Hosts the two team columns; their weights, not this arrangement, decide how the width is
        // split.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) on both columns gives each half of the row's width; the weight sets the
            // width here.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // The home list goes to the left column; its builder keeps only non-starters with
                // a non-zero number.
                RowPlayerSubstituteHomeTeam(
                    lineup.home
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                // The away list goes to the right column, so its rows align to that column's right
                // edge.
                RowPlayerSubstituteAwayTeam(
                    lineup.away
                )
            }
        }

        // Second heading; the entries under it are those with number 0 from both teams.
        Text(
            text = stringResource(R.string.coachs),
            style = getTypography().subtitle1,
            modifier = Modifier
                .padding(vertical = 17.dp, horizontal = 16.dp),
            color = defaultContentColor(),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // Same equal split as the substitutes section.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                RowPlayerCoachesHomeTeam(
                    lineup.home
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                // The away column uses the right-aligned coach rows, mirroring the substitutes
                // layout above.
                RowPlayerCoachesAwayTeam(
                    lineup.away
                )
            }
        }
    }
}
