/*
 * A Hilt module installed in the singleton component that builds a BannerRepository from the
 * repository config and layout API, and a LogoutUseCase from the profile repository. Neither
 * provider has a scope annotation, so each injection point gets a new instance.
 */
package app.allvideos.ui

import app.profile.LogoutUseCase
import app.repositories.BannerRepository
import app.repositories.ProfileRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import config.RepositoryConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object VideoRepositoryModule {

    @Provides
    fun provideVideoRepository(
        repositoryConfig: RepositoryConfig,
        msLayoutApi: MsLayoutApi,
    ): BannerRepository {
        return BannerRepository(
            repositoryConfig = repositoryConfig,
            msLayoutApi = msLayoutApi,
        )
    }

    @Provides
    fun provideProfileUseCase(
        profileRepository: ProfileRepository
    ): LogoutUseCase {
        return LogoutUseCase(profileRepository)
    }
}
