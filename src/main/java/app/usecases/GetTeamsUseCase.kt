/*
 * Collects every team from the players repository by requesting pages of ten, starting at page
 * one, and returns them as one list in a Success. The first response both supplies teams and sets
 * the target count. Any throwable discards the partial list and yields a logged Failure.
 */
package app.usecases

import app.buttons.logMessage
import app.logging.ErrorLogger
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.ResultCompletion
import app.squad.Team
import com.google.android.gms.internal.ads.ob1

class GetTeamsUseCase(
    private val playersRepository: PlayersRepository
) {
    suspend fun getTeams() = try {
        val teamsList = mutableListOf<Team>()
        var currentPage = 1

        val firstResponse = playersRepository.getTeams(limit = 10, page = currentPage)
        teamsList.addAll(ob1.l(firstResponse))

        // A missing total counts as zero, so only the first page is kept. Example: with a total of
        // 25, pages 1, 2 and 3 are fetched, reaching 10, 20 and then 25 teams.
        val total = firstResponse.total ?: 0

        // Keep requesting pages until the total reported by the first page is reached or a page returns no teams
        while (teamsList.size < total) {
            currentPage++
            val response = playersRepository.getTeams(limit = 10, page = currentPage)
            val sizeBefore = teamsList.size
            teamsList.addAll(ob1.l(response))
            if (teamsList.size == sizeBefore) break
        }

        Result.Success(teamsList)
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
