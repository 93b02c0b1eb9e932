/*
 * Loads favourites for the given auth value through ProfileRepository and maps the DTO with h_2.q
 * into Favourites. The isDruid flag chooses which repository endpoint is called. A Throwable from
 * either fetch or from the mapping is logged to ErrorLogger and converted into an ErrorResult. On
 * that failure path, the code also logs the error message and signals ResultCompletion with Unit
 * before returning the same Failure. A success is returned unchanged.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.onboarding3.Favourites
import app.repositories.ErrorResult
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto

class GetFavouritesUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend fun getFavourites(
        auth: String,
        isDruid: Boolean,
    ): Result<ErrorResult, Favourites> {
        val resultFavourites: Result<ErrorResult, Favourites> = try {
            val responseFavouritesDto: FavouritesDto = if (isDruid) {
                profileRepository.getFavouritesDruid(auth)
            } else {
                profileRepository.getFavourites(auth)
            }
            // Maps the response to the domain favourites
            Result.Success(h_2.q(responseFavouritesDto))
        } catch (exception: Throwable) {
            ErrorLogger.log(exception)
            Result.Failure(exception.toErrorResult())
        }
        // The when adds side effects only on Failure. Both branches return resultFavourites
        // itself, not a new Result.
        return when (resultFavourites) {
            is Result.Success -> resultFavourites
            is Result.Failure -> {
                logMessage(
                    resultFavourites.error.errorMessage(),
                )
                ResultCompletion.complete(Unit)
                resultFavourites
            }
        }
    }
}
