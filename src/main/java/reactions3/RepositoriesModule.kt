/*
 * Supplies two factory functions: one builds a ConsentsRepository from a repository config and the
 * remote API, and the other wraps a ProfileRepository in a PostFavouritesUseCase.
 */
package reactions3

import app.di3.ContentAdaptersProvider
import app.di3.StabilityMarkerTwo
import app.repositories.ConsentsRepository
import app.repositories.ProfileRepository
import app.usecases.PostFavouritesUseCase
import app.di.ProviderFactory
import com.weldaria.maker.repositories.remote.api.MsDspApi
import config.RepositoryConfig

class RepositoriesModule : ProviderFactory {
    companion object {
        /**
         * JvmStatic exposes these as static methods on the class, so Java callers need no
         * Companion reference.
         */
        @JvmStatic
        fun provideRemoteRepository(authExtractor: ContentAdaptersProvider, repositoryConfig: RepositoryConfig, msDspApi: MsDspApi): ConsentsRepository {
            return ConsentsRepository(repositoryConfig, msDspApi);
        }

        @JvmStatic
        fun provideProfileRepository(
            config: StabilityMarkerTwo,
            profileRepository: ProfileRepository
        ) = PostFavouritesUseCase(profileRepository)
    }
}
