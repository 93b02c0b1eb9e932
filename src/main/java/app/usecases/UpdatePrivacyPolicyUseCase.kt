/*
 * Wraps the repository's suspending privacy policy update in a Result: a returned value becomes
 * Success, while a thrown error is logged and mapped by toErrorResult into Failure.
 */
package app.usecases

import app.repositories.updatePrivacyPolicyCoroutine
import app.logging.ErrorLogger
import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.PrivacyPolicyRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion

class UpdatePrivacyPolicyUseCase(private val privacyPolicyRepository: PrivacyPolicyRepository) {
    suspend operator fun invoke(): Result<ErrorResult, Any> {
        // Any failure, cancellation included, is logged and turned into a failed result
        val result: Result<ErrorResult, Any> = try {
            Result.Success(privacyPolicyRepository.updatePrivacyPolicyCoroutine())
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
            Result.Failure(e.toErrorResult())
        }
        // On Failure, the mapped error's message is logged and ResultCompletion is completed with
        // Unit; either way, also hands back the result unchanged.
        return result.also { outcome ->
            if (outcome is Result.Failure) {
                logMessage(outcome.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
        }
    }
}
