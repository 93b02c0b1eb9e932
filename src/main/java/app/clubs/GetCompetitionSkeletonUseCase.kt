/*
 * Fetches a competition skeleton using the source and competition id from the first metadata
 * collection, and returns it, passed through i2_2.k, as a Result. Any Throwable from the fetch or
 * the conversion is logged and returned as a Failure. Each Failure is also reported through
 * logMessage and ResultCompletion.complete before the caller receives it.
 */
package app.clubs

import app.buttons.logMessage
import app.competition2.CompetitionSkeleton
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.i2_2

class GetCompetitionSkeletonUseCase(private val clubsRepository: ClubsRepository) {

    suspend operator fun invoke(
        metaCollections: List<MetadataCollection>,
    ): Result<ErrorResult, CompetitionSkeleton> {
        val result: Result<ErrorResult, CompetitionSkeleton> = try {
            // With an empty list both values default to empty strings, and the repository is still
            // called with them.
            val metadataCollection = metaCollections.firstOrNull()
            val source = metadataCollection?.source ?: ""
            val competition = metadataCollection?.targetEntityId ?: ""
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
