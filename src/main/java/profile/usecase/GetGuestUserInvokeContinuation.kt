/*
 * Loads the guest user through the owning use case's repository and returns it as a Result. A
 * missing uuid becomes an empty string, so a Success can hold a GuestUser with an empty id. Any
 * Throwable is logged and returned as a Failure, and that Failure's message is logged again.
 */
package profile.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.exhaustive
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.user.GuestUser

// Coroutine body run by GetGuestUserUseCase.
class GetGuestUserInvokeContinuation(
    private val useCase: GetGuestUserUseCase
) {

    suspend operator fun invoke(): Result<ErrorResult, GuestUser> {
        val result: Result<ErrorResult, GuestUser> = try {
            val dto = useCase.repository.getGuestUser()
            Result.Success(GuestUser(dto.uuid ?: ""))
        } catch (error: Throwable) {
            ErrorLogger.log(error)
            Result.Failure(error.toErrorResult())
        }
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
