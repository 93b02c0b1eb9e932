/*
 * Builds use cases and a clubs repository from dependencies the caller passes in, each through a
 * function that calls one constructor and keeps no state. Nothing is cached, so every call returns
 * a new instance.
 */
package app.video.detail

import app.di.ProviderFactory
import app.ralrivel.usecase.NewRalriVelUseCase
import app.model.AppSession
import app.modules.RepositoryModule
import app.modules.UseCaseModule
import players.PlayersUseCase
import app.repositories.ClubsRepository
import app.repositories.PlayersRepository
import app.repositories.PrivacyPolicyRepository
import app.repositories.ProfileRepository
import app.usecases.UpdatePrivacyPolicyUseCase
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.RepositoryConfig

object RepositoryFactories : ProviderFactory {
    @JvmStatic
    fun createPlayersUseCase(
        playersRepository: PlayersRepository
    ): PlayersUseCase {
        return PlayersUseCase(playersRepository)
    }

    // The module instance is only null-checked.
    @JvmStatic
    fun createFootballRemoteDataSource(
        module: RepositoryModule,
        repositoryConfig: RepositoryConfig,
        msFootballApi: MsFootballApi
    ): ClubsRepository {
        // Only repositoryConfig and msFootballApi reach the repository, in that order.
        return ClubsRepository(repositoryConfig, msFootballApi)
    }

    // The module instance is only null-checked.
    @JvmStatic
    fun createProfileInteractor(
        module: UseCaseModule,
        session: AppSession,
        profileRepository: ProfileRepository
    ): NewRalriVelUseCase {
        // The use case is built from the session and profile repository alone.
        return NewRalriVelUseCase(session, profileRepository)
    }

    @JvmStatic
    fun createPrivacyPolicyUseCase(
        privacyPolicyRepository: PrivacyPolicyRepository
    ): UpdatePrivacyPolicyUseCase {
        return UpdatePrivacyPolicyUseCase(privacyPolicyRepository)
    }
}
