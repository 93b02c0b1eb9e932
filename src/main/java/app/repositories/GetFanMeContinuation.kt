/*
 * Fetches the fan profile for the given access token, writes it into the local profile store, and
 * returns it. Any non-success status or empty body throws HttpException instead, and nothing is
 * stored.
 */
package app.repositories

import com.google.android.gms.internal.ads.h_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class GetFanMeContinuation(
    private val userId: String,
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(): FanMeUserDto {
        val response = profileRepository.dspApi.getFanMe(
            headerTenantApp = profileRepository.xTenantAppKey(),
            headerAccessToken = userId
        )

        val fanMe = response.body()

        return if (response.isSuccessful && fanMe != null) {
            // The store write runs to completion here, so the caller only gets fanMe after the
            // insert or update has finished.
            runBlocking {
                val storedFan = profileRepository.profileStore.fetchAll()
                // With no stored profile the entry is inserted; otherwise the existing one is
                // updated with the same converted value.
                if (storedFan == null) {
                    profileRepository.profileStore.insert(h_2.o(fanMe, "", null))
                } else {
                    profileRepository.profileStore.update(h_2.o(fanMe, "", null))
                }
            }
            fanMe
        } else {
            throw HttpException(response)
        }
    }
}
