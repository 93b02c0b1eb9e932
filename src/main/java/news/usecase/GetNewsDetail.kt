/*
 * Loads a single news item by id and returns it, converted with d9_2.E, inside a Result. Any
 * Throwable is logged and becomes a Failure, and that Failure's error message is logged a second
 * time.
 */
package news.usecase

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.news.News
import app.repositories.ErrorResult
import app.repositories.NewsRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import com.google.android.gms.internal.ads.d9_2

class GetNewsDetail(private val repository: NewsRepository) {
    
    suspend operator fun invoke(id: String): Result<ErrorResult, News> {
        val result: Result<ErrorResult, News> = try {
            val dto = repository.getNewsDetail(id, true)
            Result.Success(d9_2.E(dto))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Only a Failure triggers extra logging, and a Success passes through as it is.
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
