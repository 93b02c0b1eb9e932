/*
 * Wraps DisplayEmptyView as a composable object that takes no arguments, passing along the
 * modifier it was built with.
 */
package app.ralrivel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldaria.maker.ui.ralrivel.ui.DisplayEmptyView

class RalriVelContent(
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DisplayEmptyView(modifier)
    }
}
