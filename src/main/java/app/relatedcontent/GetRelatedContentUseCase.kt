/*
 * Asks the repository for one content id's related content and returns the value from ss0.r
 * wrapped in Result.Success, or a Result.Failure built from the caught throwable. A failure is
 * logged through ErrorLogger, then its error message is logged, and
 * ResultCompletion.complete(Unit) is called before it is returned.
 */
package app.relatedcontent

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.model.related.RelatedContentInfo
import app.repositories.RelatedContentRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.gms.internal.ads.ss0

class GetRelatedContentUseCase constructor(
    private val repository: RelatedContentRepository
) {

    /**
     * Never throws for repository or mapping errors: any Throwable except cancellation is logged and returned as
     * Result.Failure, so callers only branch on the result.
     */
    suspend operator fun invoke(contentId: String): Result<ErrorResult, RelatedContentInfo> {
        val result: Result<ErrorResult, RelatedContentInfo> = try {
            val dto = repository.getRelatedContent(contentId)
            Result.Success(ss0.r(dto))
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            ErrorLogger.log(ex)
            Result.Failure(ex.toErrorResult())
        }
        if (result is Result.Failure) {
            logMessage(result.error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
