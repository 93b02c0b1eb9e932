/*
 * Creates each remote API's implementation from a Retrofit, using Retrofit.create, which builds
 * the interface's calls from its annotations. Every provider here except the Sports Alliance one
 * takes the shared Retrofit; the caller decides which instance is passed in.
 */
package app.di3

import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.api.SportsAllianceApi
import retrofit2.Retrofit

/**
 * One implementation per API from the Retrofits of NetworkModule. MsMiscellaneousApi comes from
 * app.ui.composables.RepositoryModule.
 */
object ApiModule {
    /**
     * Needs the Retrofit built on the Sports Alliance base URL, so its relative paths resolve
     * against that host and not the club's API.
     */
    @JvmStatic
    fun provideSportsAllianceApi(sportsAllianceRetrofit: Retrofit): SportsAllianceApi =
        sportsAllianceRetrofit.create(SportsAllianceApi::class.java)

    @JvmStatic
    fun provideSettingsApi(retrofit: Retrofit): MsSettingsApi = retrofit.create(MsSettingsApi::class.java)

    @JvmStatic
    fun provideLayoutApi(retrofit: Retrofit): MsLayoutApi = retrofit.create(MsLayoutApi::class.java)

    @JvmStatic
    fun provideMasterApi(retrofit: Retrofit): MsMasterApi = retrofit.create(MsMasterApi::class.java)

    @JvmStatic
    fun provideDspApi(retrofit: Retrofit): MsDspApi = retrofit.create(MsDspApi::class.java)

    @JvmStatic
    fun provideContentApi(retrofit: Retrofit): MsContentApi = retrofit.create(MsContentApi::class.java)

    @JvmStatic
    fun provideAssetsApi(retrofit: Retrofit): MsAssetsApi = retrofit.create(MsAssetsApi::class.java)

    @JvmStatic
    fun provideFootballApi(retrofit: Retrofit): MsFootballApi = retrofit.create(MsFootballApi::class.java)

    /**
     * Each call to create returns a new implementation, so a graph that wants a single instance
     * has to keep the one it got.
     */
    @JvmStatic
    fun provideStagingApi(retrofit: Retrofit): MsStagingApi = retrofit.create(MsStagingApi::class.java)
}
