/*
 * Declares the Retrofit endpoints of the tagging service under makerapp/mstagging/api/app/v1 for
 * categories, metadata, related content and the hero configuration. Each suspend method returns
 * the raw Response and takes a caller-supplied Cache-Control header plus the subscription-key
 * query parameter. Two pairs of methods share a path. They differ only in how filters are passed
 * and in which DTO the body decodes into.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsStagingApi {

    /**
     * Each map entry is added as its own query parameter. An empty map adds none, which produces
     * the same request as getCategoriesNoFilter.
     */
    @GET("makerapp/mstagging/api/app/v1/categories")
    suspend fun getCategories(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String,
        @QueryMap filters: Map<String, String>
    ): Response<CategoryDtoList>

    @GET("makerapp/mstagging/api/app/v1/categories")
    suspend fun getCategoriesNoFilter(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<CategoryDtoList>

    /**
     * The filter entries are appended before subscription-key, because Retrofit adds query
     * parameters in parameter order.
     */
    @GET("makerapp/mstagging/api/app/v1/metadata")
    suspend fun getMetadatas(
        @Header("Cache-Control") cacheControl: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") subscriptionKey: String
    ): Response<MetadataListDto>

    /**
     * metadataId is URL-encoded into a single path segment.
     */
    @GET("makerapp/mstagging/api/app/v1/metadata/{metadataId}/related-content")
    suspend fun getRelatedContent(
        @Header("Cache-Control") cacheControl: String,
        @Path("metadataId") metadataId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<RelatedContentInfoDto>

    /**
     * Uses the same metadata route as getMetadatas, but sends exactly one filter at index 0 and
     * decodes the body as MetadataInfoDto instead of MetadataListDto.
     */
    @GET("makerapp/mstagging/api/app/v1/metadata")
    suspend fun getMetadata(
        @Header("Cache-Control") cacheControl: String,
        @Query("filters[0][field]") filterField: String,
        @Query("filters[0][value]") filterValue: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<MetadataInfoDto>

    @GET("makerapp/mstagging/api/app/v1/hero")
    suspend fun getHero(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<HeroConfigDto>
}
