/*
 * Declares Retrofit suspend calls to the msdsp service for countries, privacy policy, consents,
 * external identities, fan login and token flows, the fan profile, and guest and prospect records.
 * Every call sends an X-Tenant-App header; fan calls add an X-Fan-Access-Token header, while
 * prospect writes use an Authorization header instead. Login URL, token, refresh and fan-me calls
 * exist in a druid path form and a plain form, so a caller picks one family by path. Results come
 * back as Retrofit Response values, which leaves status checks to the caller.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.entity.RegisterAppDto
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.FanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface MsDspApi {

    /**
     * Retrofit adds the fixed TIME_OUT header beside the dynamic ones; only this call,
     * getConsents, getExternalIdentities and getGuestUser carry it.
     */
    @Headers("TIME_OUT:30")
    @GET("msdsp/api/v1/countries")
    suspend fun getCountries(
        @Header("X-Tenant-App") headerTenantApp: String,
    ): Response<CountriesInfoDto>

    /**
     * The caller supplies the Accept-Language value on each call rather than having it fixed here.
     */
    @GET("msdsp/api/v1/privacy-policy")
    suspend fun getPrivacyPolicy(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
    ): Response<PrivacyPolicyDto>

    @GET("msdsp/api/v1/consents")
    @Headers("TIME_OUT:30")
    suspend fun getConsents(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
    ): Response<ConsentsInfoDto>

    @Headers("TIME_OUT:30")
    @GET("msdsp/api/v1/application/external-identities")
    suspend fun getExternalIdentities(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
    ): Response<ExternalIdentitiesDto>

    /**
     * Returns a login URL on the druid path; getLoginUrl sends the same request to the plain fan
     * path.
     */
    @GET("msdsp/api/v1/druid/fan/login_url")
    suspend fun getDruIdLoginUrl(
        @Header("X-Tenant-App") headerTenantApp: String,
    ): Response<LoginUrlDto>

    /**
     * Account URLs need the fan access token header, so a caller must hold a token before calling
     * this.
     */
    @GET("msdsp/api/v1/druid/fan/account_urls")
    suspend fun getDruIdUrls(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<AccountsUrlDto>

    @GET("msdsp/api/v1/fan/login_url")
    suspend fun getLoginUrl(
        @Header("X-Tenant-App") headerTenantApp: String,
    ): Response<LoginUrlDto>

    /**
     * Exchanges a TokenUserRequestDto for a TokenUserDto on the druid path; getTokenUser posts the
     * same body type to the plain path.
     */
    @POST("msdsp/api/v1/druid/fan/token")
    suspend fun getTokenDruidUser(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body requestBody: TokenUserRequestDto,
    ): Response<TokenUserDto>

    @POST("msdsp/api/v1/fan/token")
    suspend fun getTokenUser(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body requestBody: TokenUserRequestDto,
    ): Response<TokenUserDto>

    /**
     * A refresh uses its own request type but returns the same TokenUserDto as the first token
     * call.
     */
    @POST("msdsp/api/v1/druid/fan/refresh_token")
    suspend fun getRefreshTokenDruid(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body requestBody: RefreshTokenUserRequestDto,
    ): Response<TokenUserDto>

    @POST("msdsp/api/v1/fan/refresh_token")
    suspend fun getRefreshTokenUser(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body requestBody: RefreshTokenUserRequestDto,
    ): Response<TokenUserDto>

    /**
     * Retrofit rejects a Body on a plain DELETE annotation, so HTTP with hasBody = true is used to
     * send the refresh token inside a DELETE request.
     */
    @HTTP(method = "DELETE", path = "msdsp/api/v1/druid/fan/refresh_token", hasBody = true)
    suspend fun deleteDruidRefreshToken(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body requestBody: RefreshTokenUserRequestDto,
    ): Response<IdDto>

    /**
     * Druid variant of the fan profile on v1; getFanMe reads the plain path on v2.
     */
    @GET("msdsp/api/v1/druid/fan/me")
    suspend fun getDruidFanMe(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<FanMeUserDto>

    /**
     * Needs both the fan token header and a guest id body, and answers with an IdDto.
     */
    @POST("msdsp/api/v1/druid/fan/convert")
    suspend fun convertFanToProspect(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
        @Body guestRequestBody: UserGuestIdDto
    ): Response<IdDto>

    @GET("msdsp/api/v2/fan/me")
    suspend fun getFanMe(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<FanMeUserDto>

    /**
     * The response is typed Any, so no DTO shape is applied to the reply; the request reuses
     * GuestEditDto as its body.
     */
    @POST("msdsp/api/v1/fan/me/privacy-policy")
    suspend fun updatePrivacyPolicy(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
        @Body guestRequestBody: GuestEditDto
    ): Response<Any>

    /**
     * Unlike the guest and prospect variants, this call takes no policy path segment and names the
     * fan only by token.
     */
    @GET("msdsp/api/v1/fan/me/privacy-policy")
    suspend fun getFanShowPrivacyPolicy(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<ShowPrivacyPolicyDto>

    @GET("msdsp/api/v1/fan/me/consents")
    suspend fun getFanMeConsents(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<ConsentsInfoDto>

    /**
     * Writes consents with the fan token; getFanMeConsents reads them back as ConsentsInfoDto.
     */
    @PUT("msdsp/api/v1/fan/me/consents")
    suspend fun putFanMeConsents(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
        @Body requestBody: ConsentsFanMeRequestDto,
    ): Response<GeneralMessageResponseDto>

    /**
     * Registers the app for the guest id in the path; passing RegisterAppDto() sends its default
     * values.
     */
    @POST("msdsp/api/v1/guests/{id}/register-app")
    suspend fun registerApp(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
        @Body requestBody: RegisterAppDto,
    ): Response<GuestUserDto>

    /**
     * Despite its name this is a POST that sends a GuestEditDto to the guests collection and
     * returns the resulting GuestUserDto.
     */
    @Headers("TIME_OUT:30")
    @POST("msdsp/api/v1/guests")
    suspend fun getGuestUser(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Body guestRequestBody: GuestEditDto,
    ): Response<GuestUserDto>

    /**
     * The guest and prospect consent reads are the only msdsp calls here that take a Cache-Control
     * header, which the caller supplies.
     */
    @GET("msdsp/api/v1/guests/{id}/consents")
    suspend fun getGuestConsents(
        @Header("Cache-Control") headerCacheControl: String,
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
    ): Response<ConsentsInfoDto>

    @GET("msdsp/api/v1/prospects/{id}/consents")
    suspend fun getProspectConsents(
        @Header("Cache-Control") headerCacheControl: String,
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
    ): Response<ConsentsInfoDto>

    /**
     * Takes two path parameters, the guest id and a privacy-policy value, and Retrofit
     * percent-encodes both into the URL.
     */
    @GET("msdsp/api/v1/guests/{id}/privacy-policy/{privacy-policy}")
    suspend fun getGuestShowPrivacyPolicy(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
        @Path("id") id: String,
        @Path("privacy-policy") privacyPolicy: String,
    ): Response<ShowPrivacyPolicyDto>

    /**
     * Prospect counterpart of getGuestShowPrivacyPolicy, with the same shape.
     */
    @GET("msdsp/api/v1/prospects/{id}/privacy-policy/{privacy-policy}")
    suspend fun getProspectShowPrivacyPolicy(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("Accept-Language") headerAcceptLanguage: String,
        @Path("id") id: String,
        @Path("privacy-policy") privacyPolicy: String,
    ): Response<ShowPrivacyPolicyDto>

    /**
     * Updates a guest with the same GuestEditDto used for creation, and sends no token header.
     */
    @PUT("msdsp/api/v1/guests/{id}")
    suspend fun putGuestUser(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
        @Body guestRequestBody: GuestEditDto,
    ): Response<GuestUserDto>

    /**
     * Prospect writes carry an Authorization header in place of the fan token, sent exactly as
     * passed.
     */
    @PUT("msdsp/api/v1/prospects/{id}/consents")
    suspend fun putProspectConsents(
        @Header("Authorization") headerAuthorization: String,
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
        @Body requestBody: ConsentsFanMeRequestDto,
    ): Response<GeneralMessageResponseDto>

    @POST("msdsp/api/v1/prospects/{id}/privacy-policy")
    suspend fun updateProspectShowPrivacyPolicy(
        @Header("Authorization") headerAuthorization: String,
        @Header("X-Tenant-App") headerTenantApp: String,
        @Path("id") id: String,
        @Body guestRequestBody: GuestEditDto
    ): Response<Any>

    /**
     * Deletes the fan account named by the token; the reply is parsed as FanMeUserDto.
     */
    @DELETE("msdsp/api/v1/fan/me")
    suspend fun deleteFanMe(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
    ): Response<FanMeUserDto>

    /**
     * Partial update of the profile through FanMeRequestDto.
     */
    @PATCH("msdsp/api/v1/fan/me")
    suspend fun patchFanMe(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
        @Body requestBody: FanMeRequestDto,
    ): Response<GeneralMessageResponseDto>

    /**
     * The avatar part must be built with its own form name and content type, because the Part
     * annotation gives none.
     */
    @Multipart
    @POST("msdsp/api/v1/fan/me/avatar")
    suspend fun postFanMeAvatar(
        @Header("X-Tenant-App") headerTenantApp: String,
        @Header("X-Fan-Access-Token") headerAccessToken: String,
        @Part avatar: MultipartBody.Part,
    ): Response<GeneralMessageResponseDto>

}
