/*
 * Converts a user into a prospect through the profile repository reached via the use case, and
 * wraps the returned id in a Result. A failure is logged, converted to an ErrorResult, and
 * reported as a readable message before being returned.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive

class ConvertFanToProspectCoroutine(
    private val useCase: ConvertFanToProspectUseCase,
    private val userId: String,
    private val prospectId: String
    ) {

    suspend operator fun invoke(): Result<ErrorResult, String> {
        val result: Result<ErrorResult, String> = try {
            // A null id becomes an empty string, so a Success may carry "".
            Result.Success(useCase.profileRepository.convertFanToProspect(userId, prospectId).id.orEmpty())
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }
}
