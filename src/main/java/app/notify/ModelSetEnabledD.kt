/*
 * Function object that passes each Boolean it receives to viewModel.updatePushEnabled.
 */
package app.notify

import com.weldaria.maker.core.ui.MakerAppViewModel

class ModelSetEnabledD(private val viewModel: MakerAppViewModel) : (Boolean) -> Unit {
    override fun invoke(param: Boolean) {
        viewModel.updatePushEnabled(param)
    }
}
