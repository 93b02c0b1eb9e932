/*
 * Asks the profile repository for a login URL, passing isNewUser through, and returns it as a
 * LoginUrl in a Result. A null url in the dto becomes an empty string, not a Failure. Only a
 * thrown error yields a Failure, which is logged once as a Throwable and once by its message.
 */
package profile.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.exhaustive
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import profile.model.LoginUrl

class GetLoginUrlUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(isNewUser: Boolean): Result<ErrorResult, LoginUrl> {
        val result: Result<ErrorResult, LoginUrl> = try {
            val loginUrlDto = repository.getLoginUrl(isNewUser)
            Result.Success(LoginUrl(loginUrlDto.url ?: ""))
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
