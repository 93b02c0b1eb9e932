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

/**
 * Plain factories: every call builds a new use case, so any reuse or scoping is left to the
 * caller.
 */
object UseCaseModule {
    // Magazines
    fun provideMagazineUseCase(
        magazineRepository: MagazineRepository
    ): GetMagazinesUseCase =
        GetMagazinesUseCase(magazineRepository = magazineRepository)

    /**
     * The profile repository is handed to the use case as its userRepository, and the session as
     * getSession.
     */
    fun provideProfileUseCase(
        stabilityMarkerTwo: StabilityMarkerTwo,
        session: AppSession,
        profileRepository: ProfileRepository
    ): EditRalriVelUseCase =
        EditRalriVelUseCase(getSession = session, userRepository = profileRepository)

    /**
     * Players and team-stats providers share the PlayersRepository instance they are given.
     */
    fun providePlayersUseCase(playersRepository: PlayersRepository): PlayersSourceHolder =
        PlayersSourceHolder(repository = playersRepository)

    fun providePlayerStatsUseCase(playersRepository: PlayersRepository): GetTeamsUseCase =
        GetTeamsUseCase(repository = playersRepository)
}
