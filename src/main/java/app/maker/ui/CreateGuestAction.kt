/*
 * Ensures a guest user exists before continuing: with no saved UUID it creates one on the IO
 * dispatcher, otherwise it logs the stored UUID.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

suspend fun CreateGuestAction(viewModel: MakerAppViewModel, onSuccess: () -> Unit) {
    viewModel.getSavedGuestUserUuid().run {
        if (this.isNullOrEmpty()) {
            // Success and failure both reach onSuccess, so a failed guest creation never blocks
            // the caller.
            when (withContext(Dispatchers.IO) { viewModel.createGuestUserUseCase() }) {
                is Result.Success -> {
                    onSuccess()
                }

                is Result.Failure -> {
                    onSuccess()
                }
            }
        } else {
            ErrorLogger.log("UUID: $this")
            onSuccess()
        }
    }
}
