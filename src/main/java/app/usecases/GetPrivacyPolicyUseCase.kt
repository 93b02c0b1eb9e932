/*
 * Loads a privacy policy by id, converts its DTO into a PrivacyPolicy and returns it as Success;
 * any Throwable is logged and returned as Failure, after which the failure's message is logged and
 * ResultCompletion.complete is called.
 */
package app.usecases

import app.onboarding3.PrivacyPolicy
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

class GetPrivacyPolicyUseCase(private val privacyPolicyRepository: PrivacyPolicyRepository) {
    suspend operator fun invoke(id: String): Result<ErrorResult, PrivacyPolicy> {
        val result: Result<ErrorResult, PrivacyPolicy> = try {
            val policyDTO = privacyPolicyRepository.getPrivacyPolicy(id)
            // Missing DTO fields are given defaults rather than causing a failure: a null major or
            // minor becomes 0, and a null description or content becomes an empty string.
            Success(PrivacyPolicy(
                minor = policyDTO.minor ?: 0,
                major = policyDTO.major ?: 0,
                description = policyDTO.description ?: "",
                content = policyDTO.content ?: ""
            ))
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
