/*
 * Declares two master-service calls, the caller's ISO code location and the products for a
 * subscription, each sending the subscription key as a query parameter and returning a Response.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MsMasterApi {
    @GET("makerapp/msmaster/api/app/v1/iso-code")
    suspend fun getIsoCodeLocation(
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<IsoCodeDto>

    @GET("makerapp/msmaster/api/app/v1/products/{subscription}")
    suspend fun getProducts(
        @Path("subscription") subscription: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<ProductsDto>
}
