/*
 * Factory functions that build the magazine, profile, players and teams use cases from their
 * repositories. Each call returns a new instance, so callers that need one shared instance must
 * keep it themselves. The profile use case is also given the app session.
 */
package app.di2

import app.di3.StabilityMarkerTwo
import app.model.AppSession
import app.repositories.MagazineRepository
import app.repositories.PlayersRepository
import app.repositories.ProfileRepository
import app.competition.PlayersSourceHolder
import app.ralrivel.usecase.EditRalriVelUseCase
import app.usecases.GetTeamsUseCase
import magazine.usecase.GetMagazinesUseCase

object UseCaseModule {
    // Magazines
    fun provideMagazineUseCase(
        magazineRepository: MagazineRepository
    ): GetMagazinesUseCase =
        GetMagazinesUseCase(magazineRepository = magazineRepository)

    fun provideProfileUseCase(
        stabilityMarkerTwo: StabilityMarkerTwo,
        session: AppSession,
        profileRepository: ProfileRepository
    ): EditRalriVelUseCase =
        EditRalriVelUseCase(session = session, profileRepository = profileRepository)

    /**
     * The players and teams providers both take the same PlayersRepository type, so one repository
     * instance can back both use cases.
     */
    fun providePlayersUseCase(playersRepository: PlayersRepository): PlayersSourceHolder =
        PlayersSourceHolder(playersRepository = playersRepository)

    fun providePlayerStatsUseCase(playersRepository: PlayersRepository): GetTeamsUseCase =
        GetTeamsUseCase(playersRepository = playersRepository)
}
