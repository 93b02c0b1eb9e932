/*
 * Fetches the games of a competition edition and returns them, passed through yf0.m, as a Result.
 * The competition and edition come straight from the caller, while only the data source is read
 * from the first metadata collection. Any Throwable raised while fetching or converting is logged
 * and returned as a Failure. That Failure is also reported through logMessage and
 * ResultCompletion.complete.
 */
package app.clubs

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import games.GamesByCurrentWeek
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.yf0

class GetGamesByEditionUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        competition: String,
        edition: String,
        metaCollections: List<MetadataCollection>,
    ): Result<ErrorResult, GamesByCurrentWeek> {
        val result: Result<ErrorResult, GamesByCurrentWeek> = try {
            // An empty list gives an empty source string, yet competition and edition are still
            // passed through unchanged.
            val metadataCollection = metaCollections.firstOrNull()
            val source = metadataCollection?.source ?: ""
            val games = clubsRepository.fetchGamesByEditionAndSource(source, competition, edition)
            Result.Success(yf0.m(games))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.Failure(e.toErrorResult())
        }
        // Failures are also reported before being handed back
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> Unit
        }
        return result
    }
}
