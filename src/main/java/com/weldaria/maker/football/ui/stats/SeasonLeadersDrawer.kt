/*
 * Draws a card titled with the season leaders heading that shows the goals, assists and saves
 * leaders in three equal columns. SeasonLeadersDrawer wraps SeasonLeadersCards, which takes the
 * player result out of each of the three ui states and hands it, with a float value and a label,
 * to SeasonLeaderCard. Each column renders whatever state it is given; nothing here loads data or
 * keeps state of its own.
 */
package com.weldaria.maker.football.ui.stats

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.football.stats.formatStat
import app.player.DetailPlayer
import app.result.Result
import image.NetworkImage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.stats.StatsViewModel.UiStateAssistsPlayers
import com.weldaria.maker.football.ui.stats.StatsViewModel.UiStateGoalsPlayers
import com.weldaria.maker.football.ui.stats.StatsViewModel.UiStateSavesPlayers
import theme.getCurrentTheme
import theme.getTypography
import theme.getColors
import theme.shapes

/**
 * Takes the three leader states plus one float per category, forwarded by position:
 * offsetSpaceSpeedDrawerContent2 becomes the goals value, offsetSpaceSpeedDrawerContent1 the
 * assists value and offsetSpaceSpeedDrawerContent the saves value. Swapping arguments at a call
 * site would show one category's number under another category's label.
 */
@Composable
fun SeasonLeadersDrawer(
    goalsPlayers: UiStateGoalsPlayers,
    assistsPlayers: UiStateAssistsPlayers,
    savesPlayers: UiStateSavesPlayers,
    offsetSpaceSpeedDrawerContent2: Float,
    offsetSpaceSpeedDrawerContent1: Float,
    offsetSpaceSpeedDrawerContent: Float
) {
    // The corner radius comes from the current theme's shapes, and horizontal padding is zero so
    // the card spans the full width of its parent, with 8dp above and below.
    Card(
        shape = RoundedCornerShape(getCurrentTheme().shapes.cornerRadius()),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        backgroundColor = getColors().content.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.seasson_leaders),
                color = defaultContentColor(),
                style = getTypography().title,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // The argument order must match the goals, assists, saves order of SeasonLeadersCards'
            // parameters.
            SeasonLeadersCards(
                goalsPlayers,
                assistsPlayers,
                savesPlayers,
                offsetSpaceSpeedDrawerContent2,
                offsetSpaceSpeedDrawerContent1,
                offsetSpaceSpeedDrawerContent
            )
        }
    }
}

/**
 * The goals, assists and saves leaders side by side, each with the leader's value for the season.
 * A list that failed or has no player yet shows its label and value without a player.
 */
@Composable
fun SeasonLeadersCards(
    goalsPlayers: UiStateGoalsPlayers,
    assistsPlayers: UiStateAssistsPlayers,
    savesPlayers: UiStateSavesPlayers,
    goals: Float,
    assists: Float,
    saves: Float
) {
    // Each card gets weight 1f, so the three split the row width equally; because the weights take
    // all of the width, SpaceBetween adds no gap and the 4dp horizontal padding inside each card
    // separates them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        SeasonLeaderCard(goalsPlayers.detailPlayerGoals, goals, stringResource(id = R.string.goals), Modifier.weight(1f))
        SeasonLeaderCard(assistsPlayers.detailPlayerAssists, assists, stringResource(id = R.string.assists), Modifier.weight(1f))
        SeasonLeaderCard(savesPlayers.detailPlayerSaves, saves, stringResource(id = R.string.saves), Modifier.weight(1f))
    }
}

/**
 * Draws one column: a circular avatar, the stat value, the category label and the player's display
 * name. The value and label are always shown; only the avatar source, its description and the name
 * depend on the player result.
 */
@Composable
private fun SeasonLeaderCard(
    player: Result<*, DetailPlayer>,
    value: Float,
    label: String,
    modifier: Modifier
) {
    // Only a Success carries data; an error result, or the default Success(null) before anything
    // has loaded, leaves detail null, so a null image url and an empty name reach the rest of the
    // column.
    val detail = (player as? Result.Success)?.data
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar url is the image of the first entry in the detail's players list, and it is
        // null when the detail is missing, the list is empty or the entry has no image. The 64dp
        // box is clipped to a circle, and Crop scales the image to fill it while keeping its
        // proportions.
        NetworkImage(
            imageUrl = detail?.players?.firstOrNull()?.image?.url,
            contentDescription = detail?.name,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // The value is formatted with formatStat whether or not a player was found.
        Text(
            text = value.formatStat(),
            color = getColors().accentColor,
            style = getTypography().title,
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(text = label, color = defaultContentColor(), style = getTypography().caption)
        // Prefers the nickname and falls back to the name when the nickname is null or empty; for
        // example, an empty nickname with a name set shows the name. orEmpty turns a null detail
        // or a null name into an empty line, and long names wrap to two centred lines before
        // ending in an ellipsis.
        Text(
            text = detail?.let { it.nickname?.takeIf(String::isNotEmpty) ?: it.name }.orEmpty(),
            color = defaultContentColor(),
            style = getTypography().body,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
