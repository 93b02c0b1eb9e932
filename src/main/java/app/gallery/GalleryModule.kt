/*
 * Builds three use cases by passing injected repositories, and for one also the session, straight
 * into their constructors. Each call returns a new instance and shares no state. The first two can
 * only be called on a receiver of the matching marker type.
 */
package app.gallery

import app.di3.StabilityMarkerThree
import app.di3.StabilityMarkerTwo
import app.ralrivel.usecase.DeleteRalriVelUseCase
import app.model.AppSession
import app.profile.GetMagazineCategoriesUseCase
import app.repositories.CategoryRepository
import app.repositories.PlayersRepository
import app.repositories.ProfileRepository
import app.di.ProviderFactory
import football.domain.classification.GetClassificationUseCase

object GalleryModule:ProviderFactory {
    // region Gallery Module


    @JvmStatic
    fun StabilityMarkerThree.provideCategoryUseCase(categoryRepository: CategoryRepository): GetMagazineCategoriesUseCase {
        return GetMagazineCategoriesUseCase(
            categoryRepository
        )
    }

    /**
     * Returns a DeleteRalriVelUseCase built from the session and the profile repository.
     */
    @JvmStatic
    fun StabilityMarkerTwo.provideProfileUseCase(
        session:  AppSession,
        profileRepository: ProfileRepository
    ): DeleteRalriVelUseCase {
        return DeleteRalriVelUseCase(
            session,
            profileRepository
        )
    }

    /**
     * Unlike the two functions above, this one needs no receiver, so it can be called directly on
     * the object.
     */
    @JvmStatic
    fun providePlayersUseCase(
        playersRepository: PlayersRepository
    ): GetClassificationUseCase {
        return GetClassificationUseCase(playersRepository)
    }


    // endregion
}
