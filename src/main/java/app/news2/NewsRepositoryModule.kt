package app.news2

import app.ralrivel.usecase.RalriVelDependencies
import app.di3.StabilityMarkerTwo
import app.model.AppSession
import app.repositories.ProfileRepository

object NewsRepositoryModule {
    /**
     * Builds RalriVelDependencies from appSession and profileRepository, creating a new
     * instance on every call.
     */
    @JvmStatic
    fun provideNewsRepository(
        markerTwo: StabilityMarkerTwo,
        appSession: AppSession,
        profileRepository: ProfileRepository
    ): RalriVelDependencies = RalriVelDependencies(appSession, profileRepository)
}
