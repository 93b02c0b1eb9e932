/*
 * Supplies two unrelated use cases to the singleton component: GetFanMeConsentsUseCase from
 * ConsentsRepository and GetPositionsUseCase from PlayersRepository. Neither provider is scoped,
 * so Dagger builds a fresh use case on each injection.
 */
package app.di3

import app.repositories.ConsentsRepository
import app.repositories.PlayersRepository
import app.players.usecase.GetPositionsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import profile.usecase.GetFanMeConsentsUseCase

@Module
@InstallIn(SingletonComponent::class)
class ConsentsPlayersProvider {

    @Provides
    fun provideConsentsUseCase(consentsRepository: ConsentsRepository) =
        GetFanMeConsentsUseCase(consentsRepository = consentsRepository)


    @Provides
    fun providePlayersUseCase(playersRepository: PlayersRepository) =
        GetPositionsUseCase(playersRepository = playersRepository)
}
