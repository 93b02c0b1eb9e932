/*
 * Talks to an external account service and keeps auth tokens in local storage.
 * fetchUserAccountExists checks by code whether an account exists, sending basic credentials and
 * the tenant key, and throws ApiException on failure or a null body. storeAuthTokens writes the
 * access and refresh tokens from a token response into the token store, inserting an entry on
 * first use and updating it afterwards.
 */
package app.repositories

import base.BaseRepository
import app.entity.AuthInfoEntity
import app.network.ApiException
import app.preferences.DataStorePreferences
import app.sync.CountSource
import app.sync.ItemSink
import app.sync.ItemSource
import com.google.android.gms.internal.ads.u00
import com.weldaria.maker.repositories.remote.api.SportsAllianceApi
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAccountExistsResponseSportsAllianceDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import config.RepositoryConfig

class SportsAllianceRepository(
    repositoryConfig: RepositoryConfig,
    val api: SportsAllianceApi,
    val sessionStore: DataStorePreferences,
    val userStore: CountSource,
    val accountStore: ItemSink,
    val tokenStore: ItemSource,
) : BaseRepository(repositoryConfig) {

    suspend fun fetchUserAccountExists(code: String): UserAccountExistsResponseSportsAllianceDto {
        // Basic auth credentials built from the tenant key and secret
        val tenantPassSportsA = u00.i("${config.tenantKeySportsAlliance}:${config.tenantSecretSportsAlliance}")

        // The credentials go first, then the tenant key, then the code being checked.
        val res = api.getAccountExists(
            "basic $tenantPassSportsA",
            xTenantAppKey(),
            code,
        )

        // A successful response with a null body is treated as a failure, as in the other
        // repositories.
        if (res.isSuccessful) {
            res.body()?.let {
                return it
            }
        }

        throw ApiException(res)
    }

    // Refreshes the stored tokens, or stores a new entry when none exists yet
    suspend fun storeAuthTokens(response: UserAuthTokenResponseSportsAllianceDto): AuthInfoEntity {
        val userEntity = tokenStore.fetchAll()
        if (userEntity == null) {
            // The new entity gets id 0, and null tokens from the response become empty strings.
            val token = AuthInfoEntity(
                0,
                response.accessToken ?: "",
                response.refreshToken ?: ""
            )
            tokenStore.insert(token)
            return token
        } else {
            // The existing entity is changed in place, so the object returned below is the same
            // one passed to update.
            userEntity.authToken = response.accessToken ?: ""
            userEntity.refreshToken = response.refreshToken ?: ""
            tokenStore.update(userEntity)
        }

        return userEntity
    }
}
