/*
 * Sends a user's notification settings map to NotificationsRepository on the IO dispatcher and
 * returns the map the repository gives back as a Success. Any throwable is logged and converted to
 * an ErrorResult Failure. That Failure's message is logged before ResultCompletion is completed
 * with Unit.
 */
package app.profile

import app.repositories.NotificationsRepository
import app.result.Result
import app.buttons.logMessage
import app.result.ResultCompletion
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostNotificationsForUserUseCase(
    private val repository: NotificationsRepository
) {
    /**
     * id and token may be null; they are forwarded to postNotifications unchecked.
     */
    suspend operator fun invoke(
        id: String?,
        token: String?,
        map: Map<String, Boolean>
    ): Result<ErrorResult, Map<String, Boolean>> {
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(repository.postNotifications(id, token, map))
            } catch (error: Throwable) {
                ErrorLogger.log(error)
                Result.Failure(error.toErrorResult())
            }.also { result ->
                when (result) {
                    is Result.Failure -> {
                        logMessage(result.error.errorMessage())
                        ResultCompletion.complete(Unit)
                    }
                    is Result.Success -> Unit
                }
            }
        }
    }
}
