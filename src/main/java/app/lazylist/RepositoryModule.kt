/*
 * Builds use-case objects from the dependencies passed in and keeps no state of its own. The
 * DownloadRalriVelUseCase receives the session and profile repository, while the
 * competition-editions one needs only the clubs repository.
 */
package app.lazylist

import app.di3.StabilityMarkerTwo

object RepositoryModule : app.di.ProviderFactory {

    /**
     * Builds a new DownloadRalriVelUseCase from the session and profile repository on every
     * call.
     */
    fun createSessionStore(
        stabilityMarker: StabilityMarkerTwo,
        session: app.model.AppSession,
        profileRepository: app.repositories.ProfileRepository
    ): app.ralrivel.usecase.DownloadRalriVelUseCase {
        return app.ralrivel.usecase.DownloadRalriVelUseCase(
            session,
            profileRepository,
        )
    }

    /**
     * Nothing is cached here, so callers that want to share one instance must keep it themselves.
     */
    fun createClubsStore(
        clubsRepository: app.repositories.ClubsRepository
    ): app.clubs.GetCompetitionEditionsCurrentUseCase = app.clubs.GetCompetitionEditionsCurrentUseCase(
        clubsRepository = clubsRepository
    )
}
