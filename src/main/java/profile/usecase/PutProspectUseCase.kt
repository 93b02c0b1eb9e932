/*
 * Sends a prospect's name, interest ids and source ids to the consents repository and returns the
 * server's message response as a Result, with errors logged, reported through logMessage and
 * followed by ResultCompletion.complete.
 */
package profile.usecase

import app.repositories.putProspectConsents
import app.buttons.logMessage
import app.repositories.ConsentsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import app.result.Result
import app.result.ResultCompletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger

class PutProspectUseCase(private val consentsRepository: ConsentsRepository) {

    suspend operator fun invoke(
        firstName: String, lastName: String,
        interestIds: List<String>,
        sourceIds: List<String>
    ): Result<ErrorResult, GeneralMessageResponseDto> {
        val result = try {
            // The request runs on the IO dispatcher under NonCancellable, so cancelling the
            // calling coroutine does not abort it once it has started.
            val response = withContext(Dispatchers.IO.plus(NonCancellable)) {
                // The extension takes the lists first and the names last, unlike invoke's
                // parameter order; keep this mapping when changing either signature.
                consentsRepository.putProspectConsents(interestIds, sourceIds, firstName, lastName)
            }
            Result.Success(response)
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
