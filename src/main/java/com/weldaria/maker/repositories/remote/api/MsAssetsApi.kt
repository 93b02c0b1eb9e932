/*
 * Declares Retrofit suspend calls to the msassets service for gallery lists, gallery detail,
 * latest galleries and attachment upload. Each call returns a Retrofit Response, so HTTP error
 * codes come back as values for the caller to check, while network failures still throw. Every
 * call carries the subscription key as a query parameter. Every read call also takes a
 * Cache-Control header value chosen by the caller on each request.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.form.FileUrlDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsAssetsApi {

    /**
     * Returns one sorted page of galleries; each entry in the map is appended as one more query
     * parameter, so filters need no new method parameters.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleries(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("sort") paramQuerySort: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<GalleryListDto>

    /**
     * Uses the same path as getFilteredGalleries but sends no sort parameter, leaving the order to
     * the server.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleriesNotSorted(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<GalleryListDto>

    /**
     * Each part must carry its own form name and headers because the Part annotations give none;
     * the key is sent twice, once as a header and once as a query parameter.
     */
    @Multipart
    @POST("makerapp/msassets/api/app/v1/upload-attachment-file")
    suspend fun sendFile(
        @Header("Ocp-Apim-Subscription-Key") headerOcpApimSubscriptionKey: String,
        @Part file: MultipartBody.Part,
        @Part fileInfo: MultipartBody.Part,
        @Query("subscription-key") queryKey: String,
    ): Response<FileUrlDto>

    @GET("makerapp/msassets/api/app/v1/galleries/{id}")
    suspend fun getGalleryDetail(
        @Header("Cache-Control") headerCacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<GalleryDto>

    @GET("makerapp/msassets/api/app/v1/latest-galleries")
    suspend fun getLatestGalleries(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<GalleryListDto>
}
