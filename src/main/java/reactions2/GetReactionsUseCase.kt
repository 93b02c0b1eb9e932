/*
 * Fetches the aggregate reaction counts for a content item and wraps them in a Result. A missing
 * reactions object or any missing count becomes zero, so a Success always carries four numbers.
 * Any error other than coroutine cancellation is logged and returned as a Failure, and its message
 * is logged again through onFailure.
 */
package reactions2

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.ReactionsRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.onFailure
import reactions.Reactions
import kotlin.coroutines.cancellation.CancellationException

class GetReactionsUseCase(
    private val repository: ReactionsRepository
) {
    suspend fun getReactions2(contentId: String): Result<ErrorResult, Reactions> {
        return try {
            Success(
                repository.getReactions(contentId).reactions?.let {
                    Reactions(
                        celebration = it.celebration ?: 0,
                        surprise = it.surprise ?: 0,
                        champions = it.champions ?: 0,
                        sad = it.sad ?: 0
                    )
                } ?: Reactions(0, 0, 0, 0)
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not turned into a Failure,
            // which the Throwable catch below would otherwise do.
            throw e
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            Failure(t.toErrorResult())
        }.onFailure { error ->
            logMessage(error.errorMessage())
        }
    }
}
