/*
 * Starts the session through the view model, then writes a fixed log line.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import app.logging.ErrorLogger

/**
 * Initializes the session
 */
class SessionInitializer(private val viewModel: MakerAppViewModel) {

    suspend operator fun invoke() {
        viewModel.initSessionUseCase()
        // Runs only after the use case returns; an exception there skips it.
        ErrorLogger.logger.log("test")
    }
}
