/*
 * Picks a drawer mode from the view model's variant string, builds the tab lists and renders
 * PlayerDetailDrawer with the view model's current detail and stats results. Because
 * detailPlayerState and statsPlayerState are read here, the drawer recomposes when either value
 * changes.
 */
package com.weldaria.maker.football.ui.detail

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import player.cards.CardVariant
import app.squad.CardStyle
import app.model.Category
import com.google.android.gms.internal.ads.xa_2
import com.weldaria.maker.common.R
import football.ui.detail.Mode
import football.ui.detail.PlayerDetailDrawer
import mappers.toCardStyle

class PlayerDetailScreenContent(
    val viewModel: PlayerDetailViewModel,
    val navigator: AnalyticsTracker,
) {
    @Composable
    operator fun invoke() {
        val variantString = viewModel.variant
        val isList = viewModel.isListPlayers
        // isListPlayers may be null, and only an explicit true selects the CardVariant mapping,
        // which can yield only A or B. False or null goes through toCardStyle, which can also
        // yield C. Any unmatched value falls back to Mode.A.
        val variant = if (isList != null && isList) {
            when (xa_2.h(variantString)) {
                CardVariant.A -> Mode.A
                CardVariant.B -> Mode.B
                else -> Mode.A
            }
        } else {
            when (toCardStyle(variantString)) {
                CardStyle.A -> Mode.A
                CardStyle.B -> Mode.B
                CardStyle.C -> Mode.C
                else -> Mode.A
            }
        }

        // Tab ids count up from "0" and every slug is empty, so only the names come from string
        // resources.
        val context = LocalContext.current
        // The matches drawer gets Stats and Bio, the player drawer only Bio.
        val matchesCategories = listOf(
            Category(id = "0", name = context.getString(R.string.stats), slug = ""),
            Category(id = "1", name = context.getString(R.string.bio), slug = ""),
        )
        val playerContext = LocalContext.current
        val playerCategories = listOf(
            Category(id = "0", name = playerContext.getString(R.string.bio), slug = ""),
        )
        PlayerDetailDrawer(
            telemetry = navigator,
            variant = variant,
            playerInfoTabs = matchesCategories,
            staffInfoTabs = playerCategories,
            detailPlayer = viewModel.detailPlayerState.value.detailPlayer,
            statsPlayer = viewModel.statsPlayerState.value.statsPlayer,
            viewModel = viewModel,
        )
    }
}
