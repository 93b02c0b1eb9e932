/*
 * Fetches consent information for several kinds of user from the remote API, sending the tenant
 * app key from the base repository with every request. Each method either returns the decoded
 * response body or throws ApiException built from the raw response.
 */
package app.repositories

import base.BaseRepository
import app.network.ApiException
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import config.RepositoryConfig

/**
 * msDspApi is public so extension functions in this package, such as the fan-me consents update,
 * can call it directly.
 */
class ConsentsRepository(
    repositoryConfig: RepositoryConfig,
    val msDspApi: MsDspApi
) : BaseRepository(repositoryConfig) {

    suspend fun fetchConsents(guestId: String): ConsentsInfoDto {
        val res = msDspApi.getConsents(
            xTenantAppKey(), guestId
        )
        // A successful status with a null body falls through to the throw, so callers never
        // receive null.
        if (res.isSuccessful) {
            res.body()?.let {
                return it
            }
        }

        throw ApiException(res)
    }

    suspend fun fetchFanMeConsents(accessToken: String): ConsentsInfoDto {
        val res = msDspApi.getFanMeConsents(
            xTenantAppKey(), accessToken
        )
        if (res.isSuccessful) {
            res.body()?.let {
                return it
            }
        }

        throw ApiException(res)
    }

    suspend fun fetchProspectConsents(prospectId: String): ConsentsInfoDto {
        // The no-cache header asks for fresh consents rather than a cached copy, and the prospect
        // id is sent as the id argument.
        val res = msDspApi.getProspectConsents(
            headerCacheControl = "no-cache",
            headerTenantApp = xTenantAppKey(),
            id = prospectId
        )
        if (res.isSuccessful) {
            res.body()?.let {
                return it
            }
        }

        throw ApiException(res)
    }

    suspend fun fetchGuestConsents(guestToken: String): ConsentsInfoDto {
        // The guest token, not a guest id, is sent as the id argument, again with no-cache.
        val res = msDspApi.getGuestConsents(
            headerCacheControl = "no-cache",
            headerTenantApp = xTenantAppKey(),
            id = guestToken
        )
        if (res.isSuccessful) {
            res.body()?.let {
                return it
            }
        }

        throw ApiException(res)
    }

}
