/*
 * Declares the Retrofit endpoints of the layout service under the fixed makerapp/msLayout prefix:
 * layouts by type, pages, page previews, country banners, password-restricted pages and form
 * submission. Reads are GETs with an optional Cache-Control header that is dropped when null. The
 * restricted page and the form response are POSTs whose bodies Retrofit converts with the
 * converter registered on its instance. Every call adds the subscription key as a query parameter
 * and returns a Response, leaving status handling to the caller.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.page.PasswordAccessControlDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MsLayoutApi {
    @GET("makerapp/msLayout/api/app/v1/layouts/by-type/{type}")
    suspend fun getLayouts(
        @Header("Cache-Control") cacheControl: String?,
        @Path("type") type: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<PageConfigInfoDto>

    @GET("makerapp/msLayout/api/app/v1/pages/{id}")
    suspend fun getPage(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<PageConfigDto>

    /**
     * hash is a second path segment after preview; both id and hash are URL-encoded, so a slash
     * inside either is escaped rather than adding a segment.
     */
    @GET("makerapp/msLayout/api/app/v1/pages/{id}/preview/{hash}")
    suspend fun getPagePreview(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") id: String,
        @Path("hash") hash: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<PageConfigDto>

    @GET("makerapp/msLayout/api/app/v1/banners/{id}/country/{country}")
    suspend fun getBanner(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") id: String,
        @Path("country") country: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<BannerDto>

    /**
     * A POST: the password travels in the request body rather than the URL, and the result is the
     * same PageConfigDto that getPage returns.
     */
    @POST("makerapp/msLayout/api/app/v1/pages/{id}/restricted")
    suspend fun getPageWithPassword(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") id: String,
        @Body passwordAccessControlDto: PasswordAccessControlDto,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<PageConfigDto>

    /**
     * Sends no Cache-Control header; the converted FormToSendDto is the body and the reply is
     * parsed as FormAnswerDto.
     */
    @POST("makerapp/msLayout/api/app/v1/forms/{id}/form-responses")
    suspend fun sendFormAPI(
        @Path("id") id: String,
        @Body sendFormDto: FormToSendDto,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<FormAnswerDto>
}
