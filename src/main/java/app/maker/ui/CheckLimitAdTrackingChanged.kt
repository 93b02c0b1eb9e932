/*
 * Reads on the IO dispatcher whether the limit-ad-tracking setting changed, and only then starts
 * sendAttConsentAction in the view model's scope without waiting for it.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CheckLimitAdTrackingChanged(viewModel: MakerAppScaffoldViewModel) {
    val isLimitedAddTrackEnabledChange = withContext(Dispatchers.IO) {
        viewModel.getIsLimitAddTrackEnabledChange()
    }
    if (isLimitedAddTrackEnabledChange) {
        viewModel.viewModelScope.launch {
            viewModel.sendAttConsentAction()
        }
    }
}
