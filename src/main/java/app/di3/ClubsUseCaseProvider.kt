/*
 * Binds GetGamesCarouselByEditionUseCase in the singleton component, built from the injected
 * ClubsRepository; with no scope annotation, Dagger calls the provider for every injection.
 */
package app.di3

import app.clubs.GetGamesCarouselByEditionUseCase
import app.repositories.ClubsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ClubsUseCaseProvider {

    @Provides
    fun provideClubsUseCase(clubsRepository: ClubsRepository) =
        GetGamesCarouselByEditionUseCase(clubsRepository = clubsRepository)
}
