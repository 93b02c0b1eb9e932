package app.di2

import android.content.Context
import app.clubs.GetCompetitionEditionsCarouselUseCase
import app.di3.ContentAdaptersProvider
import app.di3.StabilityMarkerTwo
import app.model.AppSession
import app.profile.DeleteFanMeUserUseCase
import app.repositories.ClubsRepository
import app.repositories.FormRepository
import app.repositories.GuestUserRepository
import app.repositories.MiscellaneousRepository
import app.repositories.ProfileRepository
import app.repositories.VideoRepository
import advertising.AdvertisingIdRepository
import app.di.ProviderFactory
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import config.RepositoryConfig
import app.sync.CountSource
import app.preferences.DataStorePreferences
import usecases.form.SendFormUseCase

/**
 * Builds use cases and repositories by calling their constructors with the dependencies passed in,
 * so each call returns a new instance. Most providers are extension functions on
 * StabilityMarkerTwo or ContentAdaptersProvider, so they can only be called where such a receiver
 * is in scope. Their bodies never use the receiver. provideClubsUseCase takes no receiver.
 * Repository providers pass the shared RepositoryConfig first, followed by the matching remote
 * API.
 */
object RepositoryModule : ProviderFactory {

    fun StabilityMarkerTwo.provideProfileUseCase(
        profileRepository: ProfileRepository
    ) = DeleteFanMeUserUseCase(
        profileRepository = profileRepository
    )

    fun ContentAdaptersProvider.provideMiscellaneousRepository(
        repositoryConfig: RepositoryConfig,
        msMiscellaneousApi: MsMiscellaneousApi
    ) = MiscellaneousRepository(
        repositoryConfig,
        msMiscellaneousApi
    )

    fun provideClubsUseCase(clubsRepository: ClubsRepository) = GetCompetitionEditionsCarouselUseCase(clubsRepository)

    /**
     * The AdvertisingIdRepository is created here from the context rather than passed in, so each
     * call builds its own. The CountSource is passed fourth, as the user local data source.
     */
    fun ContentAdaptersProvider.provideDspRepository(
        repositoryConfig: RepositoryConfig,
        msDspApi: MsDspApi,
        userLocalDataSource: CountSource,
        context: Context,
        dataStorePreferences: DataStorePreferences
    ) = GuestUserRepository(
        repositoryConfig,
        msDspApi,
        AdvertisingIdRepository(context),
        userLocalDataSource,
        dataStorePreferences
    )

    /**
     * The form use case also gets the AppSession alongside the repository.
     */
    fun StabilityMarkerTwo.provideFormUseCase(
        formRepository: FormRepository,
        appSession: AppSession
    ) = SendFormUseCase(formRepository, appSession)

    fun ContentAdaptersProvider.provideContentRepository(
        repositoryConfig: RepositoryConfig,
        msContentApi: MsContentApi
    ) = VideoRepository(
        repositoryConfig,
        msContentApi
    )

}
