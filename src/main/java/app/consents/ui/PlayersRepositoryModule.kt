/*
 * Builds a new GetSquadUseCase on top of the given PlayersRepository each time it is called.
 */
package app.consents.ui

import app.repositories.PlayersRepository
import app.usecases.GetSquadUseCase

object PlayersRepositoryModule {
    fun providePlayersRepository(
        playersRepository: PlayersRepository
    ): GetSquadUseCase {
        return GetSquadUseCase(playersRepository)
    }
}
