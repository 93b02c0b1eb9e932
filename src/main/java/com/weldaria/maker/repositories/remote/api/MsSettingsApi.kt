/*
 * Declares the Retrofit endpoints of the settings service under makerapp/mssettings/api/app/v1,
 * covering remote config, welcome content, notification preferences, languages, social networks,
 * guest-to-fan association, favourites, interests and paginated wallet items. Retrofit generates
 * the implementation, and each method is a suspend call that returns the raw Response. An HTTP
 * error therefore arrives as a non-successful Response with a null body rather than as an
 * exception, so callers must check isSuccessful. Every method sends the subscription-key query
 * parameter. Most public routes also take a Cache-Control header value per call, while the
 * secured/ routes take an Authorization header instead.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.notifications.PostNotificationsDto
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelInfoDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MsSettingsApi {

    @GET("makerapp/mssettings/api/app/v1/settings")
    suspend fun getConfig(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<RemoteConfigDto>

    /**
     * Unlike the other public routes, the welcome content is chosen by the X-Tenant-App header and
     * no Cache-Control value is sent.
     */
    @GET("makerapp/mssettings/api/app/v1/welcome")
    suspend fun getWelcome(
        @Header("X-Tenant-App") tenantApp: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<WelcomeDto>

    @GET("makerapp/mssettings/api/app/v1/notifications")
    suspend fun getNotifications(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<List<NotificationsDto>>

    /**
     * Retrofit URL-encodes both path segments. The body decodes as a JSON object of string keys to
     * booleans.
     */
    @GET("makerapp/mssettings/api/app/v1/user/{type}/{userId}/notifications")
    suspend fun getNotificationsForUser(
        @Header("Cache-Control") cacheControl: String,
        @Path("type") type: String,
        @Path("userId") userId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<Map<String, Boolean>>

    /**
     * The preferences go in the body, and the reply decodes into the same key-to-boolean map shape
     * as getNotificationsForUser.
     */
    @POST("makerapp/mssettings/api/app/v1/user/notifications")
    suspend fun postNotifications(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String,
        @Body notifications: PostNotificationsDto
    ): Response<Map<String, Boolean>>

    /**
     * Sends one filter as element 0 of a filters array. For example, filterField "code" and
     * filterValue "en" become filters[0][field]=code and filters[0][value]=en. This is the
     * languages/valid route, not the plain languages route of getLanguagesApp, and it decodes into
     * a different DTO.
     */
    @GET("makerapp/mssettings/api/app/v1/languages/valid")
    suspend fun getLanguages(
        @Header("Cache-Control") cacheControl: String,
        @Query("filters[0][field]") filterField: String,
        @Query("filters[0][value]") filterValue: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<LanguageDto>

    @GET("makerapp/mssettings/api/app/v1/languages")
    suspend fun getLanguagesApp(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<LanguageResponseDto>

    @GET("makerapp/mssettings/api/app/v1/social-networks")
    suspend fun getSocialNetworks(
        @Header("Cache-Control") cacheControl: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<SocialNetworkListDto>

    @PUT("makerapp/mssettings/api/app/v1/user/{type}/{userId}/notifications/push-enabled/{enabled}")
    suspend fun putNotificationsEnabled(
        @Header("Cache-Control") cacheControl: String,
        @Path("type") type: String,
        @Path("userId") userId: String,
        @Path("enabled") enabled: Boolean,
        @Query("subscription-key") subscriptionKey: String
    ): Response<Unit>

    /**
     * The guest id and fan id fill the path in that order, so swapping the arguments associates
     * the wrong pair.
     */
    @POST("makerapp/mssettings/api/app/v1/user/associate/{guestId}/{fanId}")
    suspend fun postUserAssociateGuestFan(
        @Header("Cache-Control") cacheControl: String,
        @Path("guestId") guestId: String,
        @Path("fanId") fanId: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<Unit>

    /**
     * The Authorization value is passed through exactly as given. The favourites and interests
     * routes also need X-Tenant-App, which the wallet routes below do not send.
     */
    @GET("makerapp/mssettings/api/app/v1/secured/user/favourites")
    suspend fun getFavourites(
        @Header("Authorization") authorization: String,
        @Header("X-Tenant-App") tenantApp: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<FavouritesDto>

    /**
     * Posts the whole FavouritesDto and decodes the reply into the same type.
     */
    @POST("makerapp/mssettings/api/app/v1/secured/user/favourites")
    suspend fun saveFavourites(
        @Header("Authorization") authorization: String,
        @Header("X-Tenant-App") tenantApp: String,
        @Query("subscription-key") subscriptionKey: String,
        @Body favourites: FavouritesDto
    ): Response<FavouritesDto>

    @GET("makerapp/mssettings/api/app/v1/secured/user/interests")
    suspend fun getInterests(
        @Header("Authorization") authorization: String,
        @Header("X-Tenant-App") tenantApp: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<InterestsDto>

    @POST("makerapp/mssettings/api/app/v1/secured/user/interests")
    suspend fun saveInterests(
        @Header("Authorization") authorization: String,
        @Header("X-Tenant-App") tenantApp: String,
        @Query("subscription-key") subscriptionKey: String,
        @Body interests: InterestsDto
    ): Response<InterestsDto>

    /**
     * number and size map directly to page[number] and page[size]. For example, number 2 and size
     * 20 send page[number]=2 and page[size]=20.
     */
    @GET("makerapp/mssettings/api/app/v1/secured/wallet")
    suspend fun getRalriVelPaginated(
        @Header("Authorization") authorization: String,
        @Query("subscription-key") subscriptionKey: String,
        @Query("page[number]") number: Int,
        @Query("page[size]") size: Int
    ): Response<RalriVelInfoDto>

    @GET("makerapp/mssettings/api/app/v1/secured/wallet/{id}")
    suspend fun getRalriVelById(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<RalriVelDto>

    /**
     * Creates an item from the posted RalriVelDto. The reply is a separate general response type,
     * not the item itself.
     */
    @POST("makerapp/mssettings/api/app/v1/secured/wallet")
    suspend fun newRalriVel(
        @Header("Authorization") authorization: String,
        @Query("subscription-key") subscriptionKey: String,
        @Body ralriVel: RalriVelDto
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Sends the full RalriVelDto for the given id, and the reply body decodes as a bare Boolean.
     */
    @PUT("makerapp/mssettings/api/app/v1/secured/wallet/{id}")
    suspend fun editRalriVel(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String,
        @Body ralriVel: RalriVelDto
    ): Response<Boolean>

    @DELETE("makerapp/mssettings/api/app/v1/secured/wallet/{id}")
    suspend fun deleteRalriVel(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<Any>

    @POST("makerapp/mssettings/api/app/v1/secured/wallet/{id}/download")
    suspend fun downloadRalriVel(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("subscription-key") subscriptionKey: String
    ): Response<RalriVelDownloadResponseDto>
}
