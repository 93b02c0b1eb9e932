/*
 * Binds MagazineRepository in the singleton component, constructed from the injected
 * RepositoryConfig and MsContentApi in that positional order; the provider is unscoped, so each
 * injection gets a new repository.
 */
package app.di3

import app.repositories.MagazineRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import config.RepositoryConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ContentRepositoryProvider {
    @Provides
    fun provideContentRepository(
        repositoryConfig: RepositoryConfig,
        api: MsContentApi,
    ): MagazineRepository {
        return MagazineRepository(
            repositoryConfig,
            api,
        )
    }
}
