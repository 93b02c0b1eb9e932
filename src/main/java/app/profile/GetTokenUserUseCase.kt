/*
 * Follows the same flow as the prospect variant but for a fan id. GetTokenUserContinuation runs on
 * the IO dispatcher and its output goes through wu0.h into a Success. Any throwable is logged,
 * mapped to an ErrorResult Failure, then its message is logged and ResultCompletion is completed
 * with Unit.
 */
package app.profile

import app.repositories.GetTokenUserContinuation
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

class GetTokenUserUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(fanId: String): Result<ErrorResult, AuthInfo?> = withContext(Dispatchers.IO) {
        try {
            Result.Success(GetTokenUserContinuation(profileRepository, fanId).invoke().let { wu0.h(it) })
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
