package com.weldaria.maker.football.ui.stats

import theme.defaultContentColor
import androidx.compose.foundation.layout.Arrangement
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
import unnamed.ComposeTracing

/**
 * Wraps the season leaders title and cards in one card. The three offsets are passed unchanged,
 * and in the same order, to SeasonLeadersCards.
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
    // Zero horizontal padding lets the card span the full width, while 8dp of vertical padding
    // spaces it from the content around it.
    Card(
        shape = RoundedCornerShape(getCurrentTheme().shapes.cornerRadius()),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        backgroundColor = ComposeTracing.cardBackground()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The 16dp bottom padding separates the heading from the leader cards below.
            Text(
                text = stringResource(id = R.string.seasson_leaders),
                color = defaultContentColor(),
                style = getTypography().title,
                modifier = Modifier.padding(bottom = 16.dp)
            )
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
