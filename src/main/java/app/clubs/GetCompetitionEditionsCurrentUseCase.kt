/*
 * Fetches the current editions of the competition named by the first metadata collection and
 * returns them, passed through ow0.g, as a Result. The fetch and the conversion share one try, so
 * cancellation is rethrown and any other Throwable is logged and turned into a Failure. Each
 * Failure is then also sent to logMessage and ResultCompletion.complete before being returned,
 * while a Success is returned as is.
 */
package app.clubs

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.teams.TeamEdition
import com.google.android.gms.internal.ads.ow0
import kotlin.coroutines.cancellation.CancellationException

class GetCompetitionEditionsCurrentUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        metaCollections: List<MetadataCollection>,
    ): Result<ErrorResult, TeamEdition> {
        val result: Result<ErrorResult, TeamEdition> = try {
            // Only the first collection is read; an empty list leaves both values null, so the
            // fetch still runs with empty strings.
            val metadataCollection = metaCollections.firstOrNull()
            val source = metadataCollection?.source ?: ""
            val competition = metadataCollection?.targetEntityId ?: ""
            val editions = clubsRepository.fetchEditionsCurrent(source, competition)
            Result.Success(ow0.g(editions))
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation keep propagating instead of becoming a
            // Failure.
            throw e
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
