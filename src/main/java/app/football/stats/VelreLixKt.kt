/*
 * Renders a player's statistics screen. VelreLix shows the first stats entry, or an all-empty
 * placeholder, through ShowStatsPlayer, which stacks six sections that share one stats map and one
 * four-colour palette. The other composables supply 500 ms expand and collapse transitions and an
 * arrow angle of 0 or 180 degrees.
 */
package app.football.stats

import android.annotation.SuppressLint
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.TeamMatch
import app.model.Image
import app.model.ImageMetadata
import app.stats.StatsPlayer
import app.stats.StatsPlayerInfo
import competition.Edition
import theme.getColors

@Composable
fun VelreLix(statsPlayerInfo: StatsPlayerInfo) {

    // Only the first entry of data is shown, and any further entries are ignored.
    if(!statsPlayerInfo.data.isEmpty()){
        val s = statsPlayerInfo.data[0]

        ShowStatsPlayer(s)

    }
    else{
        // With no data, a placeholder with empty strings and an empty stats map still composes the
        // same six sections, which have nothing to read.
        ShowStatsPlayer(
            StatsPlayer(
                id = "", team = TeamMatch("", "", "", "", "", "", "", Image("", "", "", "", ImageMetadata("", "")), "", "", emptyList(), false, "", "", "", ""),
                edition = Edition("", ""),
                stats = emptyMap<String, Any>()
            )
        )
    }

}

@Composable
fun ShowStatsPlayer(stats: StatsPlayer) {
    // Palette order is primary, primary at 60% alpha, secondary text, then divider colour, and
    // every section gets this same list.
    val teamOrange = listOf(
        getColors().primary,
        getColors().primary.copy(alpha = 0.6f),
        getColors().text.secondary,
        getColors().dimension.dividerColor
    )
    // Sections stack from the top with 16 dp below each, and all read the same stats map.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        DisplayStatsGoals(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
        displayStatsOffensives(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
        DisplayStatsDefences(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
        DisplayStatsDistribution(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
        displayStatsDiscipline(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
        DisplayStatsMatches(Modifier.padding(bottom = 16.dp), stats.stats, teamOrange)
    }
}

@Composable
fun getExitTransition(): ExitTransition =
    remember {
        // Collapses toward the top edge while fading out, and both parts last 500 ms and run
        // together.
        shrinkVertically(tween(500), Alignment.Top) +
                fadeOut(animationSpec = tween(500))
    }

@Composable
fun getEnterTransition(): EnterTransition = remember {
    // Grows down from the top edge and fades in from 30% alpha instead of zero, both over 500 ms.
    expandVertically(tween(500), Alignment.Top) +
            fadeIn(tween(500), initialAlpha = 0.3f)
}

/**
 * remember has no keys, so the state is built from the first agreed value and that instance is
 * returned on later recompositions.
 */
@Composable
fun getTransitionState(agreed: Boolean) = remember { MutableTransitionState(agreed).apply { targetState } }


@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun getArrowRotationAgree(agreed: Boolean): Float {

    // The remembered state object itself is the transition's target; the angle only follows [agreed].
    val transition = updateTransition(targetState = getTransitionState(agreed), label = "")

    // The angle comes from the current agreed value, 0 degrees when true and 180 when false, with
    // a 500 ms tween.
    return transition.animateFloat(
        transitionSpec = { tween(500) },
        label = ""
    ) { _agreed ->
            if (agreed) 0f else 180f
    }.value
}
