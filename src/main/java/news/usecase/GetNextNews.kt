/*
 * Asks the repository for the news that follows the given id and returns the first entry of the
 * response data, converted with d9_2.E, inside a Result. Errors are logged and become a Failure.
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

class GetNextNews(private val repository: NewsRepository) {
    
    suspend operator fun invoke(id: String): Result<ErrorResult, News> {
        val result: Result<ErrorResult, News> = try {
            val response = repository.getNextNews(id, true)
            // first() throws NoSuchElementException when data is empty, and the catch turns that
            // into a Failure.
            Result.Success(d9_2.E(response.data.first()))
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
