/*
 * Loads a squad for a category and page preset, converting the repository response with ss0.t.
 */
package app.players.usecase

import app.result.Result
import app.logging.ErrorLogger
import app.page.MetadataCollection
import app.page.Preset
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.toErrorResult
import app.squad.Squad
import com.google.android.gms.internal.ads.ss0

class GetSquadInfoByCategoryUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(source: MetadataCollection?, page: Preset, categoryId: String): Result<ErrorResult, Squad> =
        try {
            // A null collection or null source falls back to "client", and a null page order is
            // sent as an empty string; the squad count is the size of the converted data list.
            val players = ss0.t(playersRepository.getSquadBySource(source?.source ?: "client", page.order.orEmpty(), categoryId))
            Result.Success(Squad(players.data.size, players.data))
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
}
