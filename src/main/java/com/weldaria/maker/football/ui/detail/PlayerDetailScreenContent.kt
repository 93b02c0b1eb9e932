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
        // List cards map the variant through CardVariant and support only A and B. Other cards use
        // CardStyle, which also allows C. Any unrecognized value falls back to Mode.A.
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

        val context = LocalContext.current
        // The matches drawer gets Stats and Bio, the player drawer only Bio. Title and description
        // reuse the same string, and icons are left empty.
        val matchesCategories = listOf(
            Category(title = context.getString(R.string.stats), description = context.getString(R.string.stats), icon = ""),
            Category(title = context.getString(R.string.bio), description = context.getString(R.string.bio), icon = ""),
        )
        val playerContext = LocalContext.current
        val playerCategories = listOf(
            Category(title = playerContext.getString(R.string.bio), description = playerContext.getString(R.string.bio), icon = ""),
        )
        PlayerDetailDrawer(
            navigator = navigator,
            mode = variant,
            matchesCategories = matchesCategories,
            playerCategories = playerCategories,
            detailPlayerState = viewModel.detailPlayerState.value.detailPlayer,
            statsPlayerState = viewModel.statsPlayerState.value.statsPlayer,
            viewModelDetail = viewModel,
        )
    }
}
