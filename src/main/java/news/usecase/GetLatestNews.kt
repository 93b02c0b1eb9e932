/*
 * Fetches news lists for a Preset through NewsRepository, in two variants that differ only in
 * which repository method they call. Each variant converts the preset with cl0.n, passes the
 * response through i2_2.n and wraps the outcome in a Result. Any Throwable is logged and turned
 * into a Failure, and that Failure's error message is logged a second time before the same Result
 * is returned.
 */
package news.usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.news.News
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.NewsRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.i2_2

class GetLatestNews(private val repository: NewsRepository) {
    
    suspend fun getFilteredNewsNotSorted(preset: Preset): Result<ErrorResult, List<News>> {
        // Because the try also covers cl0.n and i2_2.n, a failure while converting the preset or
        // the response also ends up as a Failure, not only a failed repository call.
        val result: Result<ErrorResult, List<News>> = try {
            val dto = cl0.n(preset)
            val response = repository.getFilteredNewsNotSorted(dto, true)
            Result.Success(i2_2.n(response))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Only the Failure branch does anything here, so a Success is returned unchanged.
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                Unit.exhaustive
            }
            is Result.Success -> {}
        }
        return result
    }

    suspend fun getLatestNews(preset: Preset): Result<ErrorResult, List<News>> {
        val result: Result<ErrorResult, List<News>> = try {
            val dto = cl0.n(preset)
            val response = repository.getLatestNews(dto, true)
            Result.Success(i2_2.n(response))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                Unit.exhaustive
            }
            is Result.Success -> {}
        }
        return result
    }
}
