package app.players.usecase

import app.result.Result
import app.logging.ErrorLogger
import app.repositories.ErrorResult
import app.repositories.PlayersRepository
import app.repositories.toErrorResult
import app.squad.Squad
import com.google.android.gms.internal.ads.ss0

/**
 * The squad of one team, read from the API of the given source (client or master) and sorted by
 * order (e.g. "+role,+position,+shirtNumber").
 */
class GetSquadInfoUseCase(private val playersRepository: PlayersRepository) {

    suspend operator fun invoke(type: String, order: String?, teamId: String): Result<ErrorResult, Squad> =
        try {
            Result.Success(ss0.t(playersRepository.getSquadBySource(type, order.orEmpty(), teamId)))
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            Result.Failure(throwable.toErrorResult())
        }
}
