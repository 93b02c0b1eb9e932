/*
 * Wraps the preset's custom-collection CTAs in a Result; any exception is logged and returned as a
 * Failure.
 */
package collections

import app.buttons.logMessage
import app.content.model2.CustomCollectionCta
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure

/**
 * The CTA items of a custom-collection slider come with the page itself; nothing is fetched.
 */
class CustomCollectionCtaSliderUseCase {
    operator fun invoke(preset: Preset): Result<ErrorResult, List<CustomCollectionCta>> =
        runCatching<Result<ErrorResult, List<CustomCollectionCta>>> {
            Result.Success(preset.customCollection)
        }.getOrElse { e ->
            ErrorLogger.logError(e)
            // A failure is logged twice: once as the throwable here, then as its error message
            // through onFailure.
            Result.Failure(e.toErrorResult())
        }.onFailure { logMessage(it.errorMessage()) }
}
