/*
 * Loads privacy policy data for the current user from the remote API. getPrivacyPolicy fetches the
 * policy in the requested language, copies its major and minor version onto the local guest
 * record, and saves the policy text under the CONTENT_PRIVACY preference key. getShowPrivacyPolicy
 * reads the stored fan, guest and auth records to choose which endpoint to call: a stored fan wins
 * over a guest, and with neither the call fails. Both methods raise HttpException when the
 * response is not successful.
 */
package app.repositories

import base.BaseRepository
import app.entity.AuthInfoEntity
import app.entity.FanEntity
import app.entity.GuestEntity
import app.preferences.DataStorePreferences
import app.sync.CountSource
import app.sync.ItemSink
import app.sync.ItemSource
import config.RepositoryConfig
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class PrivacyPolicyRepository(
    repositoryConfig: RepositoryConfig,
    val msDspApi: MsDspApi,
    val guestLocalDataSource: CountSource,
    val fanLocalDataSource: ItemSink,
    val authLocalDataSource: ItemSource,
    private val dataStorePreferences: DataStorePreferences
) : BaseRepository(repositoryConfig) {

    suspend fun getPrivacyPolicy(language: String): PrivacyPolicyDto {
        val response = msDspApi.getPrivacyPolicy(
            headerTenantApp = xTenantAppKey(),
            headerAcceptLanguage = language,
        )
        val res = response.body()
        if (response.isSuccessful && res != null) {
            val guest = guestLocalDataSource.fetchCount()
            // Missing version fields default to 0, so a policy with no version is recorded as 0.0.
            guest?.majorVersionPrivacyPolicy = res.major ?: 0
            guest?.minorVersionPrivacyPolicy = res.minor ?: 0
            guestLocalDataSource.remove(guest)

            // Stores the policy text locally before returning
            run {
                // A null content is stored as an empty string, so the key is written on every
                // successful response.
                dataStorePreferences.putString(
                    "CONTENT_PRIVACY", res.content ?: ""
                )
            }
            return res
        } else {
            throw HttpException(response)
        }
    }

    suspend fun getShowPrivacyPolicy(): ShowPrivacyPolicyDto {
        val fan = fanLocalDataSource.fetchAll()
        val guest = guestLocalDataSource.fetchCount()
        val auth = authLocalDataSource.fetchAll()
        val response = if (fan == null) {
            if (guest != null) {
                // The guest's stored versions are sent as major.minor, so major 2 and minor 1
                // become "2.1".
                msDspApi.getGuestShowPrivacyPolicy(
                    headerTenantApp = xTenantAppKey(),
                    "Accept-Language",
                    id = guest.uuid,
                    privacyPolicy = "${guest.majorVersionPrivacyPolicy}.${guest.minorVersionPrivacyPolicy}",
                )
            } else {
                throw Exception("Guest and fan are null")
            }
        } else {
            // userType is lowercased before the check, so "FAN" and "Fan" both match. Any type
            // other than fan or prospects goes to the same fan endpoint.
            if (fan.userType.lowercase() == "fan") {
                // With no stored auth record, the access token header is sent as an empty string.
                msDspApi.getFanShowPrivacyPolicy(
                    headerTenantApp = xTenantAppKey(), headerAcceptLanguage = "Accept-Language", headerAccessToken = auth?.authToken ?: ""
                )
            } else if (fan.userType.lowercase() == "prospects") {
                msDspApi.getProspectShowPrivacyPolicy(
                    headerTenantApp = xTenantAppKey(),
                    headerAcceptLanguage = "Accept-Language",
                    id = fan.prospectId,
                    privacyPolicy = "PrivacyName",
                )
            } else {
                msDspApi.getFanShowPrivacyPolicy(
                    headerTenantApp = xTenantAppKey(), headerAcceptLanguage = "Accept-Language", headerAccessToken = auth?.authToken ?: ""
                )
            }
        }
        // A successful response with a null body also reaches the throw below.
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }
}
