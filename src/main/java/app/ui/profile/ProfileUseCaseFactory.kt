/*
 * Builds profile use cases from repositories the caller supplies, creating a new instance on every
 * call.
 */
package app.ui.profile

import app.clubs.ClubsDataSourceSelector
import app.repositories.ClubsRepository
import app.repositories.ConsentsRepository
import profile.usecase.GetProspectConsentsUseCase

object ProfileUseCaseFactory {

    @JvmStatic
    fun createConsentsUseCase(consentsRepository: ConsentsRepository): GetProspectConsentsUseCase {
        return GetProspectConsentsUseCase(consentsRepository)
    }

    @JvmStatic
    fun createClubsUseCase(clubsRepository: ClubsRepository): ClubsDataSourceSelector {
        return ClubsDataSourceSelector(clubsRepository)
    }
}
