/*
 * Submits a fan's accepted and declined consent ids and returns the server's
 * GeneralMessageResponseDto wrapped in a Result. The request runs on the IO dispatcher inside
 * NonCancellable. Any throwable is logged through Timber, turned into an ErrorResult Failure, and
 * has its message passed to logMessage.
 */
package profile.usecase

import app.repositories.putFanMeConsentsCoroutine
import app.buttons.logMessage
import app.repositories.ConsentsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure
import timber.log.Timber

class PutFanMeConsentsUseCase(
    private val consentsRepository: ConsentsRepository
) {
    suspend operator fun invoke(
        fanId: String,
        consentIds: List<String>,
        declinedConsentIds: List<String>,
    ):
            Result<ErrorResult, GeneralMessageResponseDto> {
        return withContext<Result<ErrorResult, GeneralMessageResponseDto>>(Dispatchers.IO) {
            try {
                val result = withContext(Dispatchers.IO + NonCancellable) {
                    // The fanId argument is what gets sent as accessToken, and both id lists are
                    // forwarded unchanged.
                    consentsRepository.putFanMeConsentsCoroutine(
                        consentIds,
                        declinedConsentIds,
                        accessToken = fanId
                    )
                }
                // Success carries the repository's response as is.
                Result.Success(result)
            } catch (e: Throwable) {
                Timber.e(e)
                val error = e.toErrorResult()
                Result.Failure(error)
            }
        }.onFailure {
            logMessage(it.errorMessage())
        }
    }
}
