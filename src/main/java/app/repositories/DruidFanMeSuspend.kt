package app.repositories

import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.coroutineScope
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
    suspend operator fun invoke(): FanMeUserDto = coroutineScope<FanMeUserDto> {

        val response = repository.dspApi.getDruidFanMe(headerTenantApp = repository.xTenantAppKey(),
            headerAccessToken = druidId)

        val content = response.body()

        if (response.isSuccessful && content != null) {

            // With no stored profile the fetched one is inserted. Otherwise the entity handed to
            // the store keeps the stored row id, and keeps the stored prospect id when the given
            // nickname is null or empty. Role is lowercased and defaults to "fan".
            val fanEntity = repository.profileStore.fetchAll()
            if (fanEntity == null)
                repository.profileStore.insert(h_2.o(content, nickname.orEmpty(), role))
            else
                repository.profileStore.update(
                    h_2.o(content, nickname?.takeIf { it.isNotEmpty() } ?: fanEntity.prospectId, role)
                        .copy(id = fanEntity.id)
                )
            content
        } else {
            throw HttpException(response)
        }

    }
}
