/*
 * Fetches layout configuration for an id from ConfigRepository and converts it to PageConfigInfo
 * through the toPageList extension from MappingUtils. Any Throwable from the fetch or the
 * conversion is logged and wrapped as a Failure. The Failure is then passed to logMessage and
 * ResultCompletion.complete(Unit) before it is returned, while a success is returned unchanged.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mapper.MappingUtils
import app.page.PageConfigInfo
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class GetLayoutsUseCase(
    private val layoutRepository: ConfigRepository,
) {

    suspend operator fun invoke(id: String): Result<ErrorResult, PageConfigInfo> {
        val resultLayouts: Result<ErrorResult, PageConfigInfo> = try {
            val responseLayouts = layoutRepository.getLayouts(id)
            // with(MappingUtils) brings toPageList into scope. Its exceptions fall into the same
            // catch as network errors.
            Result.Success(with(MappingUtils) { responseLayouts.toPageList() })
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
        return when (resultLayouts) {
            is Result.Success -> resultLayouts
            is Result.Failure -> {
                logMessage(
                    resultLayouts.error.errorMessage(),
                )
                ResultCompletion.complete(Unit)
                resultLayouts
            }
        }
    }
}
