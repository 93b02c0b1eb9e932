package app.summary

import androidx.compose.runtime.Composable
import app.data.model.Match
import com.weldaria.maker.football.ui.gamedetail.summary.SummaryDetail
import events.EventsMatch

/**
 * Composable wrapper that holds data and state and passes them to SummaryDetail.
 */
class SummaryHeaderContent(
    private val data: EventsMatch,
    private val state: Match
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SummaryDetail(match = state, events = data)
    }
}
