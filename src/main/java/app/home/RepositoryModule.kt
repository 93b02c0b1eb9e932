/*
 * Factory functions that each wrap a repository in its use case, building a new use case on every
 * call; @JvmStatic makes them static methods for Java callers.
 */
package app.home

import app.clubs.GetCompetitionSkeletonCarouselUseCase
import app.repositories.ClubsRepository
import app.repositories.MagazineRepository
import magazine.usecase.GetRowMagazinesUseCase

object RepositoryModule {
    @JvmStatic
    fun provideMagazinePresenter(magazineRepository: MagazineRepository): GetRowMagazinesUseCase {
        return GetRowMagazinesUseCase(magazineRepository)
    }

    @JvmStatic
    fun provideClubsPresenter(clubsRepository: ClubsRepository): GetCompetitionSkeletonCarouselUseCase {
        return GetCompetitionSkeletonCarouselUseCase(clubsRepository)
    }
}
