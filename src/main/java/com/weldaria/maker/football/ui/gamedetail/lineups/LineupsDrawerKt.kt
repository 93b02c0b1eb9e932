/*
 * Renders the lineups tab of a game detail screen as Compose UI. LineupsDrawer asks
 * LineupsViewModel for lineups once, reads its uiState and picks one of three views: an
 * empty-state illustration, an error view with retry, or GameDetail. GameDetail draws the home
 * header, a pitch split into two equal halves (home on top, visitors mirrored at the bottom), the
 * away footer and the substitutes. Each half is built by ShowAlignment, which walks a nested
 * formation grid of shirt numbers and draws ShowPlayer for every team entry whose number matches.
 */
package com.weldaria.maker.football.ui.gamedetail.lineups

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.data.model.Match
import squad.LineupAlignment
import app.ui.error.ErrorView
import app.components2.ProgressBarModule
import theme.getColors
import theme.getCurrentTheme
import theme.getTypography
import theme.ThemeMode
import football.lineups.ShowSubstitutes
import app.lineup.Lineup
import app.lineup.LineupEntry
import app.result.Result
import com.google.android.gms.internal.ads.ah_2
import com.weldaria.maker.football.R as FootballR
import theme.defaultContentColor

@Preview
@Composable
fun EmptyLineups() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 76.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = if (getCurrentTheme() == ThemeMode.LIGHT) {
                painterResource(id = FootballR.drawable.ic_empty_lineups)
            } else {
                painterResource(id = FootballR.drawable.ic_empty_lineups_dark)
            },
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            contentScale = ContentScale.None
        )

        Text(
            text = stringResource(id = com.weldaria.maker.common.R.string.empty_lineups),
            modifier = Modifier.padding(horizontal = 40.dp),
            color = defaultContentColor(),
            textAlign = TextAlign.Center,
            style = getTypography().body1
        )
    }
}

@Composable
fun LineupsDrawer(
    source: String,
    match: Match? = null,
    viewModel: LineupsViewModel = hiltViewModel()
) {
    // Keying on Unit runs the fetch once when the drawer enters composition, not on every
    // recomposition. A retry goes through the error view's button instead.
    LaunchedEffect(Unit) {
        viewModel.getLineups(source)
    }

    val state by viewModel.uiState
    val teamLineups = state.teamLineups

    // The progress bar is not exclusive: it is drawn alongside whatever the match/result branch
    // below emits, so a stale success or failure can show under it while loading.
    if (state.loading) {
        ProgressBarModule()
    }

    // With no match nothing but the progress bar is ever shown, because the formations and team
    // data come from the match.
    if (match != null) {
        when (teamLineups) {
            is Result.Success -> {
                // A success carrying a null value renders nothing. Empty means both sides have no
                // entries; if only one side is empty the pitch is still drawn, with that half
                // blank.
                teamLineups.value?.let { lineups ->
                    if (lineups.away.isEmpty() && lineups.home.isEmpty()) {
                        EmptyLineups()
                    } else {
                        GameDetail(
                            ah_2.e(match.homeFormation),
                            ah_2.e(match.awayFormation),
                            match,
                            lineups,
                        )
                    }
                }
            }

            is Result.Failure -> ErrorView(error = teamLineups.value, onButtonClick = {
                viewModel.getLineups(source)
            })
        }
    }
}

@Composable
fun GameDetail(
    localAlignment: LineupAlignment,
    visitorAlignment: LineupAlignment,
    match: Match,
    lineup: Lineup
) {
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    ShowHeaderAlignments(
        localAlignment.formation,
        match.homeTeam.getSmallImageUrl(),
        match.homeTeam.displayName,
    )
    Divider(color = Color.White)
    // The pitch has a fixed 720dp height. The image is cropped to fill the width, and the teal
    // background shows wherever the image does not cover.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(720.dp)
            .background(Color(0xFF00A880))
    ) {
        Image(
            painter = painterResource(id = FootballR.drawable.campo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Both halves take weight 1f, so each gets 360dp. The visitor grid's outer list is
            // reversed here, and its inner levels are reversed inside ShowAlignment, which mirrors
            // the formation so the visitors face the home side.
            ShowAlignment(localAlignment.alignment, modifier = Modifier.weight((1f)), lineup = lineup)
            ShowAlignment(visitorAlignment.alignment.reversed(), bottomAligned = true, modifier = Modifier.weight((1f)), lineup = lineup)
        }
    }
    Divider(color = Color.White)
    ShowFooterAlignments(
        visitorAlignment.formation,
        match.awayTeam.getSmallImageUrl(),
        match.awayTeam.displayName
    )

    ShowSubstitutes(lineup)
}

@Composable
fun ShowAlignment(
    alignment: List<List<List<List<Int>>>>,
    bottomAligned: Boolean = false,
    modifier: Modifier = Modifier,
    lineup: Lineup
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = if (bottomAligned) Arrangement.Bottom else Arrangement.Top
    ) {
        alignment.forEach { row ->
            (if (bottomAligned) row.reversed() else row).let { currentRow ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    currentRow.forEach { column ->
                        (if (bottomAligned) column.reversed() else column).let { nested2Row ->
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                nested2Row.forEach { nested2Column ->
                                    Row(horizontalArrangement = Arrangement.Center) {
                                        nested2Column.forEach { nested3Row ->
                                            (if (bottomAligned) lineup.away else lineup.home).forEach { entry ->
                                                if (nested3Row == entry.number) {
                                                    ShowPlayer(entry)
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ShowHeaderAlignments(
    alignment: String,
    teamShield: String,
    teamDisplayName: String,
) {
    // The header lays out shield, team name and formation from the start edge;
    // ShowFooterAlignments uses the same pieces in reverse order from the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(0xFF00A880))
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The themed placeholder shield is used both while the URL loads and when loading fails,
        // so a blank or broken URL still shows a shield.
        AsyncImage(
            model = teamShield,
            contentDescription = "",
            placeholder = painterResource(id = getPlaceholderShieldByTheme()),
            error = painterResource(id = getPlaceholderShieldByTheme()),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp)
        )
        Text(
            text = teamDisplayName,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = getColors().content.text,
            style = getTypography().caption
        )
        // The formation string is spelled out digit by digit, for example "433" becomes " 4 -  3 -
        // 3" (see spellWithDashes).
        Text(
            text = alignment.spellWithDashes(),
            color = getColors().content.text,
            style = getTypography().caption
        )
    }
}

@Composable
fun ShowFooterAlignments(
    alignment: String,
    teamShield: String,
    teamDisplayName: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(0xFF00A880))
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = alignment.spellWithDashes(),
            color = getColors().content.text,
            style = getTypography().caption
        )

        Text(
            text = teamDisplayName,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = getColors().content.text,
            style = getTypography().caption
        )
        AsyncImage(
            model = teamShield,
            contentDescription = "",
            placeholder = painterResource(id = getPlaceholderShieldByTheme()),
            error = painterResource(id = getPlaceholderShieldByTheme()),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 4.dp),
        )
    }
}

@Composable
fun ShowPlayer(player: LineupEntry) {
    // Each player is a 40dp circular photo over a one-line name clipped to 42dp; the outer padding
    // sets the spacing between players in a row.
    val profile = player.player

    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(color = getColors().colors.background),
                contentAlignment = Alignment.Center
            ) {
                loadImage(
                    url = profile.image,
                    placeholder = if (getCurrentTheme() == ThemeMode.LIGHT) {
                        com.weldaria.maker.common.R.drawable.placeholder_player_ligth
                    } else {
                        com.weldaria.maker.common.R.drawable.placeholder_player_dark
                    },
                    contentScale = if (profile.image.isNotEmpty()) {
                        ContentScale.Crop
                    } else {
                        ContentScale.Fit
                    },
                    modifier = if (profile.image.isNotEmpty()) {
                        Modifier.size(40.dp)
                    } else {
                        Modifier
                            .size(40.dp)
                            .padding(top = 8.dp)
                    }
                )
            }

            Text(
                text = profile.name.ifEmpty { profile.nickname },
                modifier = Modifier.width(42.dp),
                color = getColors().content.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().overline
            )
        }
    }
}

/**
 * Splits a formation string into single characters, so a multi-digit number such as "10" is split
 * too. Every character gets a leading space, and all but the last also get " - ". Tracing "433":
 * i=0 gives " 4 - ", i=1 gives " 4 -  3 - ", i=2 gives " 4 -  3 -  3". A blank or empty input
 * yields "".
 */
private fun String.spellWithDashes(): String {
    var result = ""
    // Inside apply, this is the char array, so this.size - 1 is the index of the last character
    // after trimming.
    trim().toCharArray().apply {
        forEachIndexed { index, algorithm ->
            result = if (index == this.size - 1) {
                "$result $algorithm"
            } else {
                "$result $algorithm - "
            }
        }
    }

    return result
}
