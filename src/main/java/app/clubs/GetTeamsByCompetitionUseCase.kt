/*
 * Loads every team of a competition from the given source and returns them as a Result. A thrown
 * error is sent to ErrorLogger, its message goes to logMessage, and it is returned as a Failure.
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

class GetTeamsByCompetitionUseCase(
    private val clubsRepository: ClubsRepository
) {

    suspend operator fun invoke(
        competitionId: String,
        source: String
    ): Result<ErrorResult, List<Team>> {
        val result: Result<ErrorResult, List<Team>> = try {
            val teams = clubsRepository.fetchTeamsByCompetitionAndSource(source, competitionId)
            // Null data gives an empty list. Null entries are dropped before each team is
            // converted with ss0.u, so three entries with one null give two Teams.
            Result.Success(teams.data?.filterNotNull()?.map { etTeam -> ss0.u(etTeam) } ?: emptyList())
        } catch (e: Throwable) {
            ErrorLogger.error(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> logMessage(result.error.errorMessage()).exhaustive
            is Result.Success -> Unit
        }
        return result
    }

}
