package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.at0

/**
 * As an extension, this reads sponsorsRepository through the public property; any error becomes a
 * logged Failure.
 */
suspend fun SponsorsUserUseCase.getSponsorsUser(
    userId: String
): Result<ErrorResult, ArrayList<SponsorsModel>> = try {
    val sponsorsDto: List<SponsorsDto> = this.sponsorsRepository.fetchSponsors(userId)
    val model: ArrayList<SponsorsModel> = at0.d(sponsorsDto)
    Result.Success(model)
} catch (e: Throwable) {
    ErrorLogger.log(e)
    Result.Failure(e.toErrorResult())
}.onFailure {
    logMessage(it.errorMessage())
}
