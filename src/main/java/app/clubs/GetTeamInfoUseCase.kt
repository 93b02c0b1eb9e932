/*
 * Fetches one team of a competition from the clubs repository and returns it as a Result. Any
 * thrown error is not rethrown; it is sent to ErrorLogger and returned as a Failure.
 */
package app.clubs

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.ClubsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive
import app.squad.Team
import com.google.android.gms.internal.ads.ss0

class GetTeamInfoUseCase(
    private val clubsRepository: ClubsRepository
) {

    public suspend operator fun invoke(
        competitionId: String,
        teamId: String
    ): Result<ErrorResult, Team> {
        val result: Result<ErrorResult, Team> = try {
            // ss0.u converts the response inside the try, so an error during conversion also
            // becomes a Failure.
            Result.Success(ss0.u(clubsRepository.fetchTeamInfo(competitionId, teamId)))
        } catch (e: Throwable) {
            ErrorLogger.error(e)
            Result.Failure(e.toErrorResult())
        }
        // A Failure is also passed to logMessage with its error message, and a Success is returned
        // untouched.
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }

}
