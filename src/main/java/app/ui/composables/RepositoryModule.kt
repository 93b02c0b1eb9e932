/*
 * Supplies objects for dependency wiring. Two methods wrap a repository in the object built on it,
 * and a third turns a Retrofit instance into a client for the miscellaneous API. Every method is
 * static and keeps no state, so calls may come in any order.
 */
package app.ui.composables

import app.di3.ContentAdaptersProvider
import app.di3.StabilityMarkerThree
import app.di3.StabilityMarkerTwo
import app.domain.profile.GetLocalAuthRepository
import app.repositories.ConsentsRepository
import app.repositories.ProfileRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import app.di.ProviderFactory
import profile.usecase.GetGuestConsentsUseCase
import retrofit2.Retrofit

object RepositoryModule : ProviderFactory {
    @JvmStatic
    fun provideProfileStore(
        stability: StabilityMarkerThree,
        profileRepository: ProfileRepository
    ): GetLocalAuthRepository = GetLocalAuthRepository(profileRepository)

    @JvmStatic
    fun provideConsentsStore(
        stability: StabilityMarkerTwo,
        consentsRepository: ConsentsRepository
    ): GetGuestConsentsUseCase = GetGuestConsentsUseCase(consentsRepository)

    /**
     * Retrofit.create builds a new client from the interface's annotations on each call.
     */
    @JvmStatic
    fun provideMiscellaneousApi(
        dataProvider: ContentAdaptersProvider,
        retrofit: Retrofit
    ): MsMiscellaneousApi =
        retrofit.create(MsMiscellaneousApi::class.java)
}
