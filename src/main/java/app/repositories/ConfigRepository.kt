/*
 * Fetches configuration, layout, page, product and social-network data from four remote APIs and
 * turns each Retrofit response into its decoded body or an exception. Each method makes one
 * suspending API call and passes it a subscription key, either subscriptionKey() or
 * config.genericSubscriptionKey, both provided through BaseRepository. A body is returned only
 * when the response is successful and the body is non-null. Other responses throw, usually as
 * ApiException built from the whole response. No state is kept between calls, so they can be made
 * in any order.
 */
package app.repositories

import base.BaseRepository
import app.network.ApiException
import retrofit2.Response as ApiResponse
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.page.PasswordAccessControlDto
import config.RepositoryConfig
import java.io.IOException
import org.json.JSONObject

/**
 * The config goes to BaseRepository, which supplies subscriptionKey() and the config used below;
 * the four API clients are only read and never replaced.
 */
class ConfigRepository(config: RepositoryConfig,
                       private val settingsApi: MsSettingsApi,
                       private val layoutApi: MsLayoutApi,
                       private val masterApi: MsMasterApi,
                       private val miscellaneousApi: MsMiscellaneousApi): BaseRepository(config) {

    suspend fun getConfig(): RemoteConfigDto {
        val result: ApiResponse<RemoteConfigDto> = settingsApi.getConfig("no-cache", subscriptionKey())
        // Retrofit leaves body() null on non-2xx responses and on 204/205 replies, so both checks
        // are needed before the non-null assertion.
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getIsoCodeLocation(): IsoCodeDto {
        // Unlike the other settings and layout calls, this one sends only the generic key and no
        // "no-cache" argument.
        val result: ApiResponse<IsoCodeDto> = masterApi.getIsoCodeLocation(config.genericSubscriptionKey)
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getLayouts(platform: String): PageConfigInfoDto {
        val result: ApiResponse<PageConfigInfoDto> = layoutApi.getLayouts("no-cache", platform, subscriptionKey())
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getNavBarConfig(): List<NavBarConfigDto> {
        val result: ApiResponse<List<NavBarConfigDto>> = miscellaneousApi.getNavBar("no-cache", subscriptionKey())
        // An empty list is a valid result; only a failed status or null body throws.
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getPage(pageId: String): PageConfigDto {
        val result: ApiResponse<PageConfigDto> = layoutApi.getPage("no-cache", pageId, subscriptionKey())
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    /**
     * The annotation exposes the IOException that reading errorBody().string() may raise to Java
     * callers; Kotlin does not require it to be caught.
     */
    @Throws(IOException::class)
    suspend fun getPagePreview(pageId: String, token: String): PageConfigDto {
        val result: ApiResponse<PageConfigDto> = layoutApi.getPagePreview("no-cache", pageId, token, subscriptionKey())
        if (result.isSuccessful) {
            if (result.body() != null) {
                return result.body()!!
            }
            // A successful reply without a body still ends in ApiException, as in the other
            // methods.
            throw ApiException(result)
        }
        else {
            // The error body is a JSON object whose "code" becomes the exception message
            val errorMessage: String = result.errorBody()?.string() ?: ""
            // For an error body {"code":"abc"} the message is "abc". A missing or empty error body
            // gives an empty message. Non-JSON text or a missing "code" key makes JSONObject throw
            // JSONException instead.
            val exceptionMessage: String = if (errorMessage.isNotEmpty()) JSONObject(errorMessage).getString("code") else ""
            // This is a plain Exception, not ApiException, so handlers that catch only
            // ApiException miss failed previews.
            throw Exception(exceptionMessage)
        }
    }

    suspend fun getPageWithPassword(pageId: String, password: String): PageConfigDto {
        // The password travels in the request body as a DTO rather than as a path or query
        // argument.
        val body = PasswordAccessControlDto(password)
        val result: ApiResponse<PageConfigDto> = layoutApi.getPageWithPassword("no-cache", pageId, body, subscriptionKey())
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getProducts(): ProductsDto {
        // This call passes both subscriptionKey() and the generic subscription key.
        val result: ApiResponse<ProductsDto> = masterApi.getProducts(subscriptionKey(), config.genericSubscriptionKey)
        // Same success and non-null check as the other methods; a failure keeps the full response
        // inside ApiException.
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }

    suspend fun getSocialNetwork(): SocialNetworkListDto {
        // Uses the settings API with the "no-cache" argument and subscriptionKey(), like
        // getConfig.
        val result: ApiResponse<SocialNetworkListDto> = settingsApi.getSocialNetworks("no-cache", subscriptionKey())
        if (result.isSuccessful && result.body() != null) {
            return result.body()!!
        }
        else {
            throw ApiException(result)
        }
    }
}
