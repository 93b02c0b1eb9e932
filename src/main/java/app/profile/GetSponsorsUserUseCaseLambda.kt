/*
 * Extends SponsorsUserUseCase with getSponsorsUser. It fetches a user's sponsor lists through the
 * use case's repository, passes them to at0.d, and returns its ArrayList of SettingsItem in a
 * Result. Thrown errors are logged and returned as an ErrorResult failure.
 */
package app.profile

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.at0
import app.model.SettingsItem
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto

suspend fun SponsorsUserUseCase.getSponsorsUser(
    userId: String
): Result<ErrorResult, ArrayList<SettingsItem>> = try {
    val sponsorsDto: List<SponsorsListDto> = this.sponsorsRepository.fetchSponsors(userId)
    val model: ArrayList<SettingsItem> = at0.d(sponsorsDto)
    Result.Success(model)
} catch (e: Throwable) {
    ErrorLogger.log(e)
    Result.Failure(e.toErrorResult())
}.onFailure {
    logMessage(it.errorMessage())
}
