/*
 * Builds use cases straight from the session and repositories passed in, creating a new instance
 * on every call with nothing cached or shared between calls.
 */
package app.maker.ui

import app.clubs.GetGamesByEditionUseCase
import app.di3.StabilityMarkerTwo
import app.ralrivel.usecase.GetRalriVelByIdUseCase
import app.model.AppSession
import app.profile.DeleteDruidRefreshTokenUseCase
import app.repositories.ClubsRepository
import app.repositories.ProfileRepository
import app.di.ProviderFactory

object DependencyProviders : ProviderFactory {

    /**
     * The returned object is a DeleteDruidRefreshTokenUseCase made from the session and profile
     * repository.
     */
    fun createSessionRepository(
        session: AppSession,
        profileRepository: ProfileRepository
    ): DeleteDruidRefreshTokenUseCase = DeleteDruidRefreshTokenUseCase(session, profileRepository)

    /**
     * Only session and profileRepository are passed to the GetRalriVelByIdUseCase constructor.
     */
    fun createProfileService(
        obtainLocalUseUseCase: StabilityMarkerTwo,
        session: AppSession,
        profileRepository: ProfileRepository
    ): GetRalriVelByIdUseCase = GetRalriVelByIdUseCase(session, profileRepository)

    /**
     * Needs only the clubs repository.
     */
    fun createClubsService(clubsRepository: ClubsRepository): GetGamesByEditionUseCase = GetGamesByEditionUseCase(clubsRepository)


}
