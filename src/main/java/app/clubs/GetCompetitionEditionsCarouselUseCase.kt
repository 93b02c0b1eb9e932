package app.clubs

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.teams.TeamEdition
import config.ConnectionMode
import com.google.android.gms.internal.ads.ow0
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the current editions for a preset's competition. It throws only on cancellation: every
 * other failure is returned as Result.Failure.
 */
class GetCompetitionEditionsCarouselUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        preset: Preset,
    ): Result<ErrorResult, TeamEdition> {
        val result: Result<ErrorResult, TeamEdition> = try {
            // Only MASTER keeps its own type. Every other origin is sent as the CLIENT type.
            val source = when (preset.origin) {
                ConnectionMode.MASTER -> ConnectionMode.MASTER.type
                else -> ConnectionMode.CLIENT.type
            }
            // A missing competition is passed on as an empty string, not null.
            val competition = preset.competition ?: ""
            val editions = clubsRepository.fetchEditionsCurrent(source, competition)
            Result.Success(ow0.g(editions))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Catches any other Throwable from the fetch or the conversion, so only cancellation
            // reaches the caller.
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
