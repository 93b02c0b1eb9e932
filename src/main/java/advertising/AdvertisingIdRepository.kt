/*
 * Decides whether the guest profile's advertising identifiers need resending, and builds that
 * update by comparing live values from the advertising ID and App Set clients with copies in the
 * private "advertising" preferences. getLocationSlotDate and getGuestEdit run the same comparison,
 * but only getGuestEdit writes the new IDs back, so calling it consumes the pending change. Only
 * hasGuestUser saves the opt-out flag.
 */
package advertising

import android.content.Context
import android.content.SharedPreferences
import app.fenbevik.LocaleUtils
import app.repositories.GuestEditStore
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentityDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import kotlinx.coroutines.tasks.await
import java.util.Locale

/**
 * Helper class for getting the advertising ID and checking user opt-out.
 */
class AdvertisingIdRepository(private val context: Context) : GuestEditStore {
    private val limitAdTrackingKey = "isLimitAdTrackingEnabled"
    private val advertisingIdKey = "advertisingId"
    private val scopeIdKey = "scopeId"
    /**
     * Stores the opt-out flag as the string "true" or "false", along with the last advertising ID
     * and scope ID that were sent.
     */
    private val preferences: SharedPreferences
    init {
        preferences = context.getSharedPreferences(
            "advertising", Context.MODE_PRIVATE
        )
    }

    override fun hasGuestUser(): Boolean {
        // With no stored advertising ID this returns true without querying the device. Otherwise
        // it returns whether the opt-out flag changed, and saves a changed flag so the next call
        // returns false.
        return preferences.getString(advertisingIdKey, null)?.let {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
            val hasChangedLimitAdTracking = limitAdTrackingChanged(isLimitAdTrackingEnabled)
            // Update shared preferences
            if (hasChangedLimitAdTracking) {
                preferences.edit()
                    .putString(limitAdTrackingKey, java.lang.Boolean.toString(isLimitAdTrackingEnabled))
                    .apply()
                    }
            hasChangedLimitAdTracking
        } ?: run {
            true
        }
    }

    override fun isAppRegistered(): Boolean {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return advertisingIdInfo.isLimitAdTrackingEnabled
    }

    override suspend fun getLocationSlotDate() = run {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
            val scopeKey = getLocalScopeId()
            val advertisingId = advertisingIdInfo.id
            val hasChangedLimitAdTracking = limitAdTrackingChanged(isLimitAdTrackingEnabled)
            // An advertising ID counts as new only while tracking is allowed, so on an opted-out
            // device this check alone never triggers an update.
            val shouldUpdateAdvertisingId = !isLimitAdTrackingEnabled && advertisingId != null &&
                    advertisingId != preferences.getString(advertisingIdKey, null)
            val shouldUpdateScopeId = scopeKey != preferences.getString(scopeIdKey, null)
            // Gives the same answer getGuestEdit acts on, but writes nothing, so it keeps
            // returning true until getGuestEdit runs.
            hasChangedLimitAdTracking || shouldUpdateAdvertisingId || shouldUpdateScopeId
        }

    override suspend fun getGuestEdit() = run {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
        val scopeKey = getLocalScopeId()
        val advertisingId = advertisingIdInfo.id
        val hasChangedLimitAdTracking = limitAdTrackingChanged(isLimitAdTrackingEnabled)
        val shouldUpdateAdvertisingId = !isLimitAdTrackingEnabled && advertisingId != null &&
                advertisingId != preferences.getString(advertisingIdKey, null)
        val shouldUpdateScopeId = scopeKey != preferences.getString(scopeIdKey, null)
        // Returns null when nothing changed. Otherwise the language and country are always sent,
        // and the identity list is filled below.
        if (hasChangedLimitAdTracking || shouldUpdateAdvertisingId || shouldUpdateScopeId) {
            val language = Locale.getDefault().language.lowercase(Locale.ROOT)
            val country = LocaleUtils.getCountryCode()
            val externalIdentities = arrayListOf<ExternalIdentityDto>();

            val guestEditDto = GuestEditDto(
                language,
                country,
                null,
                null,
                null,
                null,
                externalIdentities
            )
            // Example: the stored flag is false and the device is now opted out with an ID
            // present. The flag change alone stores the ID, but the check below keeps it out of
            // the list.
            if ((hasChangedLimitAdTracking || shouldUpdateAdvertisingId) && advertisingId != null) {
                // Always store the advertising id
                preferences.edit().putString(advertisingIdKey, advertisingId).apply()
                // But only add it if the user has not opted out
                if (!isLimitAdTrackingEnabled) {
                    externalIdentities.add(
                        ExternalIdentityDto(
                            name = AdvertisingIdType.MAID.toString(),
                            value = advertisingId
                        )
                    )
                }
            }
            // A scope ID that differs from the stored one, including on the first run when none is
            // stored, is saved and sent as AVID whatever the opt-out flag is.
            if (shouldUpdateScopeId) {
                preferences.edit().putString(scopeIdKey, scopeKey).apply()
                externalIdentities.add(
                    ExternalIdentityDto(
                        name = AdvertisingIdType.AVID.toString(),
                        value = scopeKey
                    )
                )
            }
            return@run guestEditDto
        }
        return@run null
    }

    suspend fun getLocalScopeId(): String {
        val appSetIdClient = AppSet.getClient(context)
        val appSetIdInfoTask = appSetIdClient.appSetIdInfo

        // Suspends until the App Set task finishes. A failed task makes await throw into both
        // callers.
        val appSetIdInfo = appSetIdInfoTask.await()
        return appSetIdInfo.id
    }

     fun limitAdTrackingChanged(limitAdTrackingEnabled: Boolean): Boolean {
        // A missing entry reads as false, so on first use an opted-out device counts as changed.
        return limitAdTrackingEnabled != preferences.getString(limitAdTrackingKey, null).toBoolean()
    }
}
