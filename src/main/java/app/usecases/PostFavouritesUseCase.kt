/*
 * Saves a user's favourite team and player through the profile repository, choosing one of two
 * save calls by the isDruid flag. Both paths send an identically built FavouritesDto and return
 * the repository's DTO in a Success. Any throwable becomes a logged Failure.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto

class PostFavouritesUseCase(
    private val profileRepository: ProfileRepository
) {
    suspend fun saveFavourites(
        playerResId: String?,
        teamResId: String?,
        token: String,
        isDruid: Boolean
    ): Result<ErrorResult, FavouritesDto> =
        try {
            val result = if (isDruid) {
                // The request leaves id and user null. Team and player may also be null and are
                // passed through without checks.
                profileRepository.saveFavouritesDruid(token, FavouritesDto(id = null, user = null, team = teamResId, player = playerResId))
            } else {
                profileRepository.saveFavourites(token, FavouritesDto(id = null, user = null, team = teamResId, player = playerResId))
            }

            Result.Success(result)

        } catch (error: Throwable) {
            ErrorLogger.logError(error)
            Result.Failure(error.toErrorResult())
        }.also { result ->
            when (result) {
                is Result.Failure -> {
                    logMessage(result.error.errorMessage())
                    ResultCompletion(Unit)
                }
                is Result.Success -> Unit
            }
        }
}
