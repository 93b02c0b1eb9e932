package app.di3

import app.model.Language
import app.network.interceptor.ContentLanguageInterceptor
import app.network.interceptor.TimeoutInterceptor
import com.squareup.moshi.Moshi
import config.RepositoryConfig
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the HTTP client and the Retrofits behind the APIs (ApiModule). One client carries the
 * Content-Language and TIME_OUT interceptors and the token-refreshing authenticator; the club's
 * APIs share one Retrofit on RepositoryConfig.apiBaseUrl, Sports Alliance has its own on
 * sportsAllianceBaseUrl.
 */
object NetworkModule {
    @JvmStatic
    fun provideOkHttpClient(language: Language, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(ContentLanguageInterceptor(language))
            .addInterceptor(TimeoutInterceptor())
            .authenticator(authenticator)
            .build()

    @JvmStatic
    fun provideRetrofit(client: OkHttpClient, moshi: Moshi, config: RepositoryConfig): Retrofit =
        retrofit(client, moshi, config.apiBaseUrl)

    @JvmStatic
    fun provideSportsAllianceRetrofit(client: OkHttpClient, moshi: Moshi, config: RepositoryConfig): Retrofit =
        retrofit(client, moshi, config.sportsAllianceBaseUrl)

    private fun retrofit(client: OkHttpClient, moshi: Moshi, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
