/*
 * Wraps ShowEvents as a composable object that takes no arguments, passing the events model and
 * match state it was built with.
 */
package app.summary

import androidx.compose.runtime.Composable
import app.data.model.Match
import com.weldaria.maker.football.ui.gamedetail.summary.ShowEvents
import events.EventsMatch

class SummaryPanelContent(
    private val model: EventsMatch,
    private val state: Match
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowEvents(model, state)
    }
}
