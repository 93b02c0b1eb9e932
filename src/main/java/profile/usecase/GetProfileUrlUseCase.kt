/*
 * Fetches the edit, logout and unsubscribe URLs for a custom id and returns them as AccountsUrls
 * in a Result. Nulls are replaced by empty strings at both ends: a null customId is sent as an
 * empty one, and each missing URL in the dto becomes empty.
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
import profile.model.AccountsUrls

class GetProfileUrlUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(customId: String?): Result<ErrorResult, AccountsUrls> {
        val result: Result<ErrorResult, AccountsUrls> = try {
            val accountsUrlDto = repository.getProfileUrl(customId ?: "")
            Result.Success(
                AccountsUrls(
                    accountsUrlDto.editUrl ?: "",
                    accountsUrlDto.logoutUrl ?: "",
                    accountsUrlDto.unsubscribeUrl ?: ""
                )
            )
        } catch (error: Throwable) {
            // Any Throwable from getProfileUrl ends up here; it is logged and turned into a
            // Failure.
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
