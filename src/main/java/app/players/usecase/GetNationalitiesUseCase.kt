/*
 * Fetches the nationalities for a language, maps each one through DetailPlayerMapper and returns
 * them wrapped in a Result.
 */
package app.players.usecase

import app.buttons.logMessage
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import profile.Nationality
import app.mapper.DetailPlayerMapper
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult

class GetNationalitiesUseCase(private val playersRepository: PlayersRepository) {

    /**
     * Any throwable from the repository call or from mapping becomes a Failure, so a single bad
     * entry discards the whole list; an empty repository list gives Success with an empty list.
     */
    suspend operator fun invoke(language: String): Result<ErrorResult, List<Nationality>> {
        val result: Result<ErrorResult, List<Nationality>> = try {
            val list = playersRepository.getNationalities(language)
            val detailList = mutableListOf<Nationality>()
            list.forEach {
                detailList.add(DetailPlayerMapper.toNationality(it))
            }
            Result.Success(detailList)
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
        // A failure has its error message logged and ResultCompletion.complete called; both
        // branches return the same result object.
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
