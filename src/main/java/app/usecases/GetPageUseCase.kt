/*
 * Fetches the page with the given id from the repository and maps it to a PageConfig, returning
 * Success, or a logged Failure if fetching or mapping throws.
 */
package app.usecases

import app.page.PageConfig
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mapper.MappingUtils
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.ResultCompletion

class GetPageUseCase(private val repository: ConfigRepository) {
    suspend operator fun invoke(pageId: String): Result<ErrorResult, PageConfig> {
        val result: Result<ErrorResult, PageConfig> = try {
            Success(with(MappingUtils) { repository.getPage(pageId).toPage() })
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
        (result as? Failure)?.run {
            logMessage(error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
