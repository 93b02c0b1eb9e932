/*
 * Binds BannerUseCase in the singleton component, built from the injected BannerRepository; the
 * provider is unscoped, so every injection creates a new instance.
 */
package app.di3

import app.banner.BannerUseCase
import app.repositories.BannerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BannerUseCaseProvider {

    @Provides
    fun provideBannerUseCase(bannerRepository: BannerRepository) =
        BannerUseCase(bannerRepository = bannerRepository)
}
