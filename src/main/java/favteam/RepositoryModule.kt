/*
 * Provides static factory functions that build use cases and repositories from the dependencies
 * handed in. Each call creates a new instance through a constructor, and the object keeps no state
 * between calls.
 */
package favteam

import app.di.ProviderFactory
import com.weldaria.maker.repositories.remote.api.MsDspApi
import config.RepositoryConfig
import app.sync.CountSource
import app.sync.ItemSink
import app.sync.ItemSource
import app.preferences.DataStorePreferences
import app.modules.DataModule
import app.modules.UseCaseModule
import app.repositories.MiscellaneousRepository
import app.repositories.PlayersRepository
import app.repositories.PrivacyPolicyRepository
import app.profile.GuestDataSourceHolder
import app.zenralor.QuaviLorUseCase
import galvalix.GetFanDirectories

object RepositoryModule : ProviderFactory {
    @JvmStatic
    fun provideFanRepository(
        module: UseCaseModule,
        fanRepository: MiscellaneousRepository
    ): GetFanDirectories = GetFanDirectories(fanRepository)
    @JvmStatic
    fun providePlayersUseCase(
        playersRepository: PlayersRepository
    ): QuaviLorUseCase = QuaviLorUseCase(playersRepository)
    @JvmStatic
    fun provideUserRepository(
        module: DataModule,
        repositoryConfig: RepositoryConfig,
        msDspApi: MsDspApi,
        guestLocalDataSource: CountSource,
        fanLocalDataSource: ItemSink,
        authLocalDataSource: ItemSource,
        dataStoreRepository: DataStorePreferences,
    ): PrivacyPolicyRepository {
        // The arguments are passed by position, so their order must match the
        // PrivacyPolicyRepository constructor. The module parameter is not passed on.
        return PrivacyPolicyRepository(
            repositoryConfig,
            msDspApi,
            guestLocalDataSource,
            fanLocalDataSource,
            authLocalDataSource,
            dataStoreRepository
        )
    }
    @JvmStatic
    fun provideGuestRepository(
        module: DataModule,
        guestLocalDataSource: CountSource,
    ): GuestDataSourceHolder {
        // The guest holder wraps only the CountSource.
        return GuestDataSourceHolder(guestLocalDataSource)
    }
}
