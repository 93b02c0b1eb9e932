/*
 * Declares Retrofit suspend calls to the mscontent service for magazine categories, news, news
 * reactions, magazines, videos and search, each returning a Retrofit Response the caller must
 * check for success. List calls share one paging scheme of page[number] and page[size] query
 * parameters plus an open map of extra parameters. News and videos each come in a sorted and a
 * not-sorted form on the same path. Reaction calls come in a form with no Authorization header and
 * a secured form that sends one. The nested defaults object wraps the sorted news and video calls
 * to fetch page 1 sorted by publishedAt.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsContentApi {

    /*** Category Section***/
    @GET("makerapp/mscontent/api/app/v1/magazines/all-categories")
    suspend fun getMagazineCategories(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<List<CategoryDto>>

    /*** News Section***/
    @GET("makerapp/mscontent/api/app/v1/news")
    suspend fun getFilteredNews(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @Query("sort") paramQuerySort: String,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<NewsDtoList>

    /**
     * Same path and paging as getFilteredNews without the sort parameter; a sort entry placed in
     * the map would still be sent as a query parameter.
     */
    @GET("makerapp/mscontent/api/app/v1/news")
    suspend fun getFilteredNewsNotSorted(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<NewsDtoList>

    /**
     * Fetches one news item by id; Retrofit percent-encodes the id into the path because the Path
     * annotation is not marked encoded.
     */
    @GET("makerapp/mscontent/api/app/v1/news/{id}")
    suspend fun getNewsDetail(
        @Header("Cache-Control") headerCacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<NewsDto>

    /**
     * Reads reaction totals for a news item and, unlike the detail call, sends no Cache-Control or
     * Authorization header.
     */
    @GET("makerapp/mscontent/api/app/v1/news/reactions/{id}")
    suspend fun getNewsReactions(
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<ReactionsAnswerDto>

    /**
     * Posts a reaction with no Authorization header; postUserNewsReaction sends the same body type
     * to the secured path.
     */
    @POST("makerapp/mscontent/api/app/v1/news/reactions/{id}")
    suspend fun postNewsReaction(
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Body body: UserReactionPostDto
    ): Response<ReactionsDto>

    /**
     * Reads one user's reaction; the Kotlin parameter is named user but binds to the {userId} path
     * segment.
     */
    @GET("makerapp/mscontent/api/app/v1/news/reactions/{id}/user/{userId}")
    suspend fun getUserNewsReactions(
        @Path("id") id: String,
        @Path("userId") user: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<UserReactionDto>

    /**
     * Secured counterpart of getUserNewsReactions: the path ends at /user and the user is named
     * only by the Authorization value, which is sent verbatim, so any scheme prefix must already
     * be in the string.
     */
    @GET("makerapp/mscontent/api/app/v1/secured/news/reactions/{id}/user")
    suspend fun getLoggedUserNewsReactions(
        @Header("Authorization") headerAuthorization: String,
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<UserReactionDto>

    /**
     * Secured counterpart of postNewsReaction, with the same body and response types.
     */
    @POST("makerapp/mscontent/api/app/v1/secured/news/reactions/{id}")
    suspend fun postUserNewsReaction(
        @Header("Authorization") headerAuthorization: String,
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Body body: UserReactionPostDto
    ): Response<ReactionsDto>

    /**
     * Magazines take the same paging, sort and map parameters as news, in the same argument order.
     */
    @GET("makerapp/mscontent/api/app/v1/magazines")
    suspend fun getMagazines(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @Query("sort") paramQuerySort: String,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<MagazinesDto>

    /*** Videos Section***/
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideos(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("sort") paramQuerySort: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<VideoListDto>

    /**
     * page and size are nullable, and Retrofit leaves out a Query parameter whose value is null,
     * so passing null sends no paging parameters at all.
     */
    @GET("makerapp/mscontent/api/app/v1/search")
    suspend fun getSearch(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") page: Int?,
        @Query("page[size]") size: Int?,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<SearchDto>

    /**
     * Unsorted variant of getFilteredVideos on the same path.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideosNotSorted(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @QueryMap paramQueryParams: Map<String, String>,
    ): Response<VideoListDto>

    /**
     * Sends exactly one filter at index 0 through fixed query names, with no sort and no map, so a
     * request that needs a second filter must use one of the map-based calls.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideosHighLights(
        @Header("Cache-Control") headerCacheControl: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
        @Query("page[number]") paramQueryPageNumber: Int,
        @Query("page[size]") paramQueryPageSize: Int,
        @Query("filters[0][field]") paramQueryFilterField: String,
        @Query("filters[0][value]") paramQueryFieldValue: String,
    ): Response<VideoListDto>

    @GET("makerapp/mscontent/api/app/v1/videos/{id}")
    suspend fun getVideoDetail(
        @Header("Cache-Control") headerCacheControl: String,
        @Path("id") id: String,
        @Query("subscription-key") paramQuerySubscriptionKey: String,
    ): Response<VideoDto>

    /**
     * Holds no state; each helper receives the MsContentApi to call as an argument and forwards to
     * it.
     */
    object MsContentApiDefaults {

        // Fixes page number 1 and sort "-publishedAt" and passes the rest through; for example,
        // pageSize 20 requests page[number]=1, page[size]=20 and sort=-publishedAt plus every
        // entry of the map.
        suspend fun getFirstPageNews(
            pageSize: Int,
            msContentApi: MsContentApi,
            cacheControl: String,
            subscriptionKey: String,
            queryParams: Map<String, String>,
        ): Response<NewsDtoList> {
            // The arguments follow the order of getFilteredNews, where sort comes after the two
            // page arguments.
            return msContentApi.getFilteredNews(
                cacheControl,
                subscriptionKey,
                1,
                pageSize,
                "-publishedAt",
                queryParams
            )
        }

        suspend fun getFirstPageVideos(
            pageSize: Int,
            msContentApi: MsContentApi,
            cacheControl: String,
            subscriptionKey: String,
            queryParams: Map<String, String>,
        ): Response<VideoListDto> {
            // getFilteredVideos takes sort before the page arguments, unlike getFilteredNews, so
            // the literal sits third here; the compiler rejects a swap with the Int page
            // arguments.
            return msContentApi.getFilteredVideos(
                cacheControl,
                subscriptionKey,
                "-publishedAt",
                1,
                pageSize,
                queryParams
            )
        }
    }
}
