/*
 * Returns the isActualVersion flag of the repository's show-privacy-policy DTO as Success; any
 * Throwable is logged and returned as Failure, and a failure also has its message logged and
 * ResultCompletion.complete called.
 */
package app.usecases

import app.repositories.ErrorResult
import app.repositories.PrivacyPolicyRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import app.result.ResultCompletion

class GetShowPrivacyPolicyUseCase(private val repository: PrivacyPolicyRepository) {
    suspend operator fun invoke(): Result<ErrorResult, Boolean> {
        val result: Result<ErrorResult, Boolean> = try {
            val showPrivacyPolicyDTO = repository.getShowPrivacyPolicy()
            Success(showPrivacyPolicyDTO.isActualVersion)
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
        (result as? Failure)?.run {
            logMessage(error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
