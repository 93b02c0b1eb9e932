/*
 * Fetches a password-protected page by id and password and maps it to a PageConfig inside a
 * Result. Any thrown error is logged, turned into an ErrorResult failure, and its message is
 * logged again.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mapper.MappingUtils
import app.page.PageConfig
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure

class GetHiddenPageUseCase( private val pageRepository: ConfigRepository) {
    suspend operator fun invoke(id:String,password:String): Result<ErrorResult, PageConfig> = try {
        Result.Success(with(MappingUtils) { pageRepository.getPageWithPassword(id,password).toPage() })
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure { logMessage(it.errorMessage()) }
}
