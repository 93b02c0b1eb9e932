package app.repositories

import app.entity.FanEntity
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

internal class DruidFanMeSuspend(
    private val repository: ProfileRepository,
    private val druidId: String,
    private val nickname: String?,
    private val role: String?
) {
    /**
     * The fetched profile is returned only when the status is successful and the body is present.
     * Otherwise HttpException is thrown.
     */
    suspend operator fun invoke(): FanMeUserDto = runBlocking<FanMeUserDto> {

        val response = repository.dspApi.getDruidFanMe(headerTenantApp = repository.xTenantAppKey(),
            headerAccessToken = druidId)

        val content = response.body()

        if (response.isSuccessful && content != null) {

            // With no stored profile the fetched one is inserted. Otherwise the entity handed to
            // the store keeps the stored rowId, and keeps the stored nickname when the given one
            // is null or empty. Role is lowercased and defaults to "fan".
            val fanEntity = repository.profileStore.fetchAll()
            if (fanEntity == null)
            repository.profileStore.insert(
                content.toFanEntity(nickname, role)
            )
            else
                repository.profileStore.update(
                    FanEntity(
                    uuid = content.uuid ?: "",
                    name = content.name ?: "",
                    surname = content.surname ?: "",
                    country = content.country ?: "",
                    email = content.email ?: "",
                    avatar = content.avatar ?: "",
                    profileType = role?.lowercase() ?: "fan",
                    nickname = nickname?.takeIf { it.isNotEmpty() } ?: fanEntity.nickname ?: "",
                    noSSDataToThirds = content.noSendDataToThirds ?: false,
                    rowId = fanEntity.rowId
                )
                )
            content
        } else {
            throw HttpException(response)
        }

    }
}
