/*
 * Loads interests from ProfileRepository using the session's auth token.
 * AppSession.config.useDruid chooses between the Druid and the regular endpoint. The DTO is turned
 * into a List<Interest> by toInterestsList, which receives the Android context and the caller's
 * interests. Any Throwable is logged and wrapped as a Failure. That Failure is then passed to
 * logMessage and to ResultCompletion.complete(Unit) before it is returned, while a success passes
 * straight through.
 */
package app.usecases

import android.content.Context
import app.buttons.logMessage
import app.interests.mapping.toInterestsList
import app.logging.ErrorLogger
import app.model.AppSession
import app.onboarding3.Interest
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto

class GetInterestsUseCase(
    private val profileRepository: ProfileRepository,
) {

    suspend fun getInterests(
        context: Context,
        interests: List<Interest>,
        appSession: AppSession,
    ): Result<ErrorResult, List<Interest>> {
        val resultInterests: Result<ErrorResult, List<Interest>> = try {
            // When appSession.auth or its authToken is null, this empty string is sent as the
            // token, so the request is still made either way.
            val defaultInterest = ""
            val responseInterests: InterestsDto = if (appSession.config.useDruid) {
                profileRepository.getInterestsDruid(
                    appSession.auth?.authToken ?: defaultInterest,
                )
            } else {
                profileRepository.getInterests(
                    appSession.auth?.authToken ?: defaultInterest,
                )
            }
            // context and interests are used only here, as inputs to the mapping.
            Result.Success(responseInterests.toInterestsList(context, interests))
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
        return when (resultInterests) {
            is Result.Success -> resultInterests
            is Result.Failure -> {
                logMessage(
                    resultInterests.error.errorMessage(),
                )
                ResultCompletion.complete(Unit)
                resultInterests
            }
        }
    }
}
