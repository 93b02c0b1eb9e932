/*
 * Declares the Retrofit endpoints of an account service, covering an email existence check, token
 * issue and refresh, lite registration, user lookup, account deletion and two forms of sign-out.
 * Every method takes an Authorization header and a Tenant header, and returns the raw Response
 * from a suspend call. The token and registration calls send form-encoded bodies. The other calls
 * put their identifier in the path with encoded = true, so Retrofit treats that value as already
 * percent-encoded.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAccountExistsResponseSportsAllianceDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserResponseSportsAllianceDto
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SportsAllianceApi {

    /**
     * Because encoded = true, existing % escapes and '/' are not encoded again. The caller must
     * therefore encode the email itself, since a '/' in it would split the path.
     */
    @GET("v2/accounts/exists/{email}")
    suspend fun getAccountExists(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Path("email", encoded = true) email: String
    ): Response<UserAccountExistsResponseSportsAllianceDto>

    @FormUrlEncoded
    @POST("v1/authentication/token")
    suspend fun getUserAuthToken(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Header("Origin") origin: String,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<UserAuthTokenResponseSportsAllianceDto>

    /**
     * Posts to the same token route as getUserAuthToken, but with fixed grant_type and
     * refresh_token fields instead of a free-form map.
     */
    @FormUrlEncoded
    @POST("v1/authentication/token")
    suspend fun getUserRefreshToken(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Header("Origin") origin: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Response<UserAuthTokenResponseSportsAllianceDto>

    @FormUrlEncoded
    @POST("v1/users/lite")
    suspend fun registerFullUser(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<UserResponseSportsAllianceDto>

    @GET("v1/users/{userId}")
    suspend fun getUser(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Path("userId", encoded = true) userId: String
    ): Response<UserResponseSportsAllianceDto>

    /**
     * Uses the v4 route prefix, unlike the v1 and v2 routes above.
     */
    @DELETE("v4/users/{userId}")
    suspend fun deleteAccount(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Path("userId", encoded = true) userId: String
    ): Response<Unit>

    @POST("v1/authentication/signout/{refreshToken}")
    suspend fun signOut(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Path("refreshToken", encoded = true) refreshToken: String
    ): Response<Unit>

    /**
     * Signs out by user id rather than by refresh token.
     */
    @POST("v1/authentication/singlesignout/{userId}")
    suspend fun singleSignOut(
        @Header("Authorization") authorization: String,
        @Header("Tenant") tenant: String,
        @Path("userId", encoded = true) userId: String
    ): Response<Unit>
}
