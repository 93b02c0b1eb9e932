/*
 * Chooses what the player detail drawer shows from two loading results, one for the player's
 * details and one for their stats. A successful detail result logs a screen-view event and then
 * depends on the stats result. A failure in either result shows an ErrorView whose retry asks the
 * view model to fetch that result again.
 */
package football.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.config.Screen
import app.model.Category
import app.repositories.ErrorResult
import app.stats.StatsPlayerInfo
import app.ui.error.ErrorView

import com.weldaria.maker.football.ui.detail.getDetailPlayerInfo
import com.weldaria.maker.football.ui.detail.getStatsPlayerInfo
import com.weldaria.maker.football.ui.detail.PlayerDetailViewModel

import app.result.Result

import kotlinx.coroutines.launch

import app.player.DetailPlayer

@Composable
fun PlayerDetailDrawer(
    telemetry: AnalyticsTracker,
    variant: Mode,
    playerInfoTabs: List<Category>,
    staffInfoTabs: List<Category>,
    detailPlayer: Result<ErrorResult, DetailPlayer?>,
    statsPlayer: Result<ErrorResult, StatsPlayerInfo?>,
    viewModel: PlayerDetailViewModel
) {
    when (detailPlayer) {
        is Result.Success -> {
            // A Success carrying null renders nothing at all, not even an error.
            detailPlayer.value?.let { currentDetail ->
                val trackingName = currentDetail.name.ifEmpty {
                    currentDetail.nickname.orEmpty().ifEmpty { "n/a" }
                }
                // Keyed on Unit, the effect runs once when this branch enters composition. It does
                // not rerun on recomposition or when the player data changes.
                LaunchedEffect(Unit) {
                    ScreenRouteResolver(Screen.PLAYERS_SLUG).resolve(trackingName, "")
                        .let {
                            telemetry.trackEvent(it, null)
                        }
                }
                // Info is shown only when both results succeed with non-null values. A stats
                // failure shows an error view with a retry.
                when (statsPlayer) {
                    is Result.Success -> {
                        statsPlayer.value?.let { stats ->
                            ShowPlayerInfo(
                                currentDetail,
                                stats,
                                playerInfoTabs,
                                staffInfoTabs,
                                variant
                            )
                        }
                    }

                    is Result.Failure -> {
                        ErrorView(error = statsPlayer.error) {
                            // The retry runs in the view model's scope, so it is not cancelled if
                            // this error view leaves composition. It refetches only the stats, not
                            // the details.
                            viewModel.viewModelScope.launch { viewModel.getStatsPlayerInfo() }
                        }
                    }
                }
            }
        }

        is Result.Failure -> {
            ErrorView(error = detailPlayer.error) {
                // A details failure refetches only the details. Stats are not requested again from
                // here.
                viewModel.viewModelScope.launch { viewModel.getDetailPlayerInfo() }
            }
        }
    }
}
