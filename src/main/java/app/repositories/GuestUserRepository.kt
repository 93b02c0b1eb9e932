/*
 * Handles the guest identity: a locally made UUID, the server guest user fetched with the stored
 * guest edit body, whether the advertising ID needs updating, and one-time app registration. Each
 * path reads the single local guest entity from guestLocalDataSource and, after changing it,
 * passes it to remove.
 */
package app.repositories

import advertising.AdvertisingIdRepository
import app.sync.CountSource
import base.BaseRepository
import com.weldaria.maker.repositories.entity.RegisterAppDto
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import config.RepositoryConfig
import app.logging.ErrorLogger
import app.preferences.DataStorePreferences
import retrofit2.HttpException
import java.util.UUID

class GuestUserRepository(
    repositoryConfig: RepositoryConfig,
    val msDspApi: MsDspApi,
    guestEditStore: AdvertisingIdRepository,
    val guestLocalDataSource: CountSource,
    private val dataStorePreferences: DataStorePreferences,
) : BaseRepository(repositoryConfig) {

    /**
     * The constructor's AdvertisingIdRepository is exposed only through the GuestEditStore
     * interface it implements.
     */
    val guestEditStore: GuestEditStore = guestEditStore

    suspend fun createGuestUser(): GuestUserDto {
        val uuid = UUID.randomUUID().toString()
        ErrorLogger.logger.log("UUID MAKER GUEST: $uuid")
        val guestUserDto = GuestUserDto(uuid)

        // The new UUID lives only in the returned DTO and the local entity's makerId; nothing is
        // sent to the server.
        val guestEntity = guestLocalDataSource.fetchCount()
        if (guestEntity != null) {
            guestEntity.makerId = guestUserDto.uuid.toString()
            guestLocalDataSource.remove(guestEntity)
        }

        return guestUserDto
    }

    suspend fun getGuestUser(): GuestUserDto {
        var guestUser = GuestUserDto("")
        // With no stored guest edit body, a guest with an empty uuid is returned and no request is
        // made.
        val guestEditDto = guestEditStore.getGuestEdit() ?: return guestUser

        val response = msDspApi.getGuestUser(
            headerTenantApp = xTenantAppKey(),
            guestRequestBody = guestEditDto,
        )

        val responseJSON = response.body()
        if (response.isSuccessful && responseJSON != null) {
            guestUser = responseJSON

            val guestEntity = guestLocalDataSource.fetchCount()
            if (guestEntity != null) {
                guestEntity.uuid = guestUser.uuid.toString()
                guestLocalDataSource.remove(guestEntity)
            }
        } else {
            // A non-success status or a null body throws HttpException and leaves the local entity
            // unchanged.
            throw HttpException(response)
        }

        return guestUser
    }

    suspend fun guestAdIdShouldBeUpdated(): Boolean {
        val shouldUpdateAdId: Boolean = guestEditStore.getLocationSlotDate()
        if (shouldUpdateAdId) {
            val guestEntity = guestLocalDataSource.fetchCount()
            // True only when the store asks for an update and a local guest with a non-blank uuid
            // exists.
            return guestEntity != null && !guestEntity.uuid.isNullOrBlank()
        } else {
            return false
        }
    }

    suspend fun registerApp(registerAppDto: RegisterAppDto) {
        val guestEntity = guestLocalDataSource.fetchCount()
        // No entity, an app that is already registered, or a blank uuid skips the request
        // entirely.
        if (guestEntity == null || guestEntity.isAppRegistered || guestEntity.uuid.isBlank()) return

        val response = msDspApi.registerApp(
            headerTenantApp = xTenantAppKey(),
            id = guestEntity.uuid,
            requestBody = registerAppDto
        )

        val registered = response.isSuccessful
        // A failed response neither throws nor sets the flag, so a later call tries again.
        if (registered) {
            guestEntity.isAppRegistered = true
            guestLocalDataSource.remove(guestEntity)
        }
    }

}
