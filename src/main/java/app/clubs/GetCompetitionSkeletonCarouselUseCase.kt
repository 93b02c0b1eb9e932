/*
 * Fetches the skeleton of the competition named by a preset and returns it, passed through i2_2.k,
 * as a Result. The data source comes from the preset's origin and the competition id from the
 * preset. A missing id becomes an empty string. Any Throwable from the fetch or the conversion is
 * logged and returned as a Failure. That Failure is also reported through logMessage and
 * ResultCompletion.complete.
 */
package app.clubs

import app.buttons.logMessage
import app.competition2.CompetitionSkeleton
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.page.Preset
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import config.ConnectionMode
import com.google.android.gms.internal.ads.i2_2

class GetCompetitionSkeletonCarouselUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        preset: Preset,
    ): Result<ErrorResult, CompetitionSkeleton> {
        val result: Result<ErrorResult, CompetitionSkeleton> = try {
            // Only the MASTER origin maps to the master type; every other origin value falls back
            // to the client type.
            val source = when (preset.origin) {
                ConnectionMode.MASTER -> ConnectionMode.MASTER.type
                else -> ConnectionMode.CLIENT.type
            }
            val competition = preset.competition ?: ""
            val skeleton = clubsRepository.fetchCompetitionSkeleton(source, competition)
            Result.Success(i2_2.k(skeleton))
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
