/*
 * Runs one search through the repository and maps the response to a Search. The outcome is
 * returned as Success or Failure instead of being thrown.
 */
package ui.search.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.search.mapper.SearchDtoMapper
import data.search.Search
import repositories.search.SearchRepository
import kotlin.coroutines.cancellation.CancellationException

class GetSearchUseCase(val repository: SearchRepository) {
    suspend fun getSearch(query: String, filter: String): Result<ErrorResult, Search> {
        val result: Result<ErrorResult, Search> = try {
            val response = repository.searchContent(query, filter, true)
            val mappedResult = SearchDtoMapper.toSearchResult(response)
            Result.Success(mappedResult)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable, including one raised while mapping, is logged and converted
            // into an ErrorResult.
            ErrorLogger.logError(throwable)
            val error = throwable.toErrorResult()
            Result.Failure(error)
        }
        // A failure gets a second step: its message is logged and ResultCompletion.complete(Unit)
        // is called. The same result object is then returned unchanged.
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return result
    }
}
