package app.forms

import app.clubs.GetTeamsByCompetitionUseCase
import app.di.ProviderFactory
import app.modules.PrivacyPolicyModule
import app.repositories.ClubsRepository
import app.repositories.PrivacyPolicyRepository
import app.usecases.GetPrivacyPolicyUseCase

/**
 * Plain factory functions; each call builds a new use case around the repository it is given.
 */
class RepositoryModule : ProviderFactory {
    companion object {
        // The module instance is only required to be non-null; the use case is built here directly.
        @JvmStatic
        fun providePrivacyPolicyRepository(
            module: PrivacyPolicyModule,
            privacyPolicyRepository: PrivacyPolicyRepository
        ) = GetPrivacyPolicyUseCase(privacyPolicyRepository)

        @JvmStatic
        fun provideClubsRepository(clubsRepository: ClubsRepository) =
            GetTeamsByCompetitionUseCase(clubsRepository)
    }
}
