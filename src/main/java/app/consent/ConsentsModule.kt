/*
 * Supplies PutFanMeConsentsUseCase instances through a static provider in a companion object.
 */
package app.consent

import app.di3.StabilityMarkerTwo
import app.repositories.ConsentsRepository
import app.di.ProviderFactory
import profile.usecase.PutFanMeConsentsUseCase

internal class ConsentsModule : ProviderFactory {

    companion object {

        @JvmStatic
        fun provideConsents(
            stabilityMarkerTwo: StabilityMarkerTwo,
            consentsRepository: ConsentsRepository
        ): PutFanMeConsentsUseCase {
            return PutFanMeConsentsUseCase(consentsRepository)
        }
    }

}
