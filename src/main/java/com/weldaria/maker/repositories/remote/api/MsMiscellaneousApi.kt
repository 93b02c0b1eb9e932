/*
 * Declares Retrofit endpoints of the miscellaneous service under makerapp/msmiscellaneous: paged
 * articles, sponsors and splash by country, a paged fan directory and the menu. Each sends the
 * subscription key as a query parameter and an optional Cache-Control header that is omitted when
 * null. Sponsors and menu arrive as JSON arrays parsed into lists.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoriesDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsMiscellaneousApi {
    /**
     * Each map entry becomes one extra query parameter after the paging and sort ones; an empty
     * map adds none, and a null sort drops the sort key.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/articles")
    suspend fun getArticles(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String?,
        @QueryMap filters: Map<String, String>
    ): Response<ShopDtoList>

    /**
     * country is nullable here, but Retrofit rejects a null path value with
     * IllegalArgumentException before sending anything; the same holds for getSplash.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/{country}")
    suspend fun getSponsors(
        @Header("Cache-Control") cacheControl: String?,
        @Path("country") country: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<List<SponsorsListDto>>

    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/{country}/splash-screen")
    suspend fun getSplash(
        @Header("Cache-Control") cacheControl: String?,
        @Path("country") country: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<SplashDto>

    /**
     * sort is left out when null, and page and pageSize are passed through unchanged.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/fan-directory")
    suspend fun getFanDirectories(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String,
        @Query("sort") sort: String?,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int
    ): Response<FanDirectoriesDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/menu")
    suspend fun getNavBar(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<List<NavBarConfigDto>>
}
