/*
 * Fetches a preview of one page from ConfigRepository using a page id and a preview token, and
 * converts the DTO with MappingUtils' toPage into PageConfig. A Throwable from the fetch or the
 * conversion is logged and turned into an ErrorResult Failure. That Failure is also logged by
 * message and paired with ResultCompletion.complete(Unit) before it is returned.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.mapper.MappingUtils
import app.page.PageConfig
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class GetPagePreviewUseCase(
    private val pageRepository: ConfigRepository
) {
    suspend operator fun invoke(
        pageId: String,
        previewToken: String
    ): Result<ErrorResult, PageConfig> {
        val resultPages: Result<ErrorResult, PageConfig> = try {
            // Named arguments keep pageId and previewToken from being swapped, since both are
            // plain Strings.
            val pageDto = pageRepository.getPagePreview(
                pageId = pageId,
                token = previewToken
            )
            Result.Success(with(MappingUtils) { pageDto.toPage() })
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
        return when (resultPages) {
            is Result.Success -> resultPages
            is Result.Failure -> {
                logMessage(
                    resultPages.error.errorMessage(),
                )
                ResultCompletion.complete(Unit)
                resultPages
            }
        }
    }
}
