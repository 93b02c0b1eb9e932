/*
 * Fetches the external identities for the given token and maps the DTO to ExternalIdentities,
 * returning a Result. The failure path matches the other use cases: the Throwable is logged,
 * converted with toErrorResult, its message passed to logMessage, and ResultCompletion.complete
 * runs before the Result is returned.
 */
package profile.usecase

import utils.toExternalIdentities
import app.buttons.logMessage
import app.identity.ExternalIdentities
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger

class GetExternalIdentitiesUseCase(private val externalIdentitiesRepository: ProfileRepository) {

    suspend operator fun invoke(token: String): Result<ErrorResult, ExternalIdentities> {
        val result = try {
            val externalIdentitiesDto: ExternalIdentitiesDto =
                externalIdentitiesRepository.getExternalIdentities(token)
            // Mapping runs inside the try, so an exception from toExternalIdentities ends as a
            // Failure rather than escaping to the caller.
            Result.Success(externalIdentitiesDto.toExternalIdentities())
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }

}
