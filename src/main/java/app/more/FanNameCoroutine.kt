/*
 * Returns the current session fan's name, or null when no fan is set.
 */
package app.more

import com.weldaria.maker.core.ui.more.MoreViewModel

class FanNameCoroutine(
    private val viewModel: MoreViewModel
) {
    suspend operator fun invoke(): String? = viewModel.session.fan?.name
}
