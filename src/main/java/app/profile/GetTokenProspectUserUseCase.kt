/*
 * Fetches the AuthInfo for a prospect id on the IO dispatcher and wraps it in a Result. Any
 * throwable is logged with ErrorLogger and turned into a Failure. The Failure's error message is
 * then logged before ResultCompletion is completed with Unit.
 */
package app.profile

import app.repositories.GetTokenDruidUserContinuation
import app.repositories.ProfileRepository
import app.user2.AuthInfo
import app.result.Result
import app.buttons.logMessage
import app.result.ResultCompletion
import com.google.android.gms.internal.ads.wu0
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTokenProspectUserUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(prospectId: String): Result<ErrorResult, AuthInfo?> = withContext(Dispatchers.IO) {
        try {
            // The continuation's output goes through wu0.h, and whatever that returns, including
            // null, becomes the Success payload.
            Result.Success(GetTokenDruidUserContinuation(profileRepository, prospectId).invoke().let { wu0.h(it) })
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
