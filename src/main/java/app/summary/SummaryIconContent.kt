/*
 * Wraps ShowMinuteEvent as a composable object that takes no arguments, forwarding the index and
 * modifier it was built with.
 */
package app.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.football.ui.gamedetail.summary.ShowMinuteEvent

class SummaryIconContent(
    private val index: Int,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowMinuteEvent(index, modifier)
    }
}
