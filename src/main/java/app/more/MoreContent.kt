/*
 * Composable wrapper that keeps the view model, navigation controller, context and config, and
 * renders the More screen by passing all four to showItemsMore.
 */
package app.more

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.weldaria.maker.core.ui.more.MoreViewModel
import com.weldaria.maker.core.ui.more.showItemsMore
import app.config2.Config

class MoreContent(
    private val viewModel: MoreViewModel,
    private val controller: NavController,
    private val context: Context,
    private val model: Config
) {
    @Composable
    operator fun invoke() {
        showItemsMore(viewModel, controller, context, model)
    }
}
