/*
 * Factory functions that build the club and consent use cases. Each call returns a new instance
 * wrapping the repository it is given, so callers that need one shared instance must keep it
 * themselves.
 */
package app.di2

import app.clubs.GetCompetitionSkeletonUseCase
import app.di3.StabilityMarkerTwo
import app.repositories.ClubsRepository
import app.repositories.ConsentsRepository
import profile.usecase.GetConsentsUseCase

object ClubUseCaseModule {
    // Clubs
    fun provideClubsUseCase(
        clubsRepository: ClubsRepository
    ): GetCompetitionSkeletonUseCase =
        GetCompetitionSkeletonUseCase(clubsRepository = clubsRepository)

    fun provideConsentsUseCase(
        stabilityMarkerTwo: StabilityMarkerTwo,
        consentsRepository: ConsentsRepository
    ): GetConsentsUseCase =
        GetConsentsUseCase(consentsRepository = consentsRepository)

}
