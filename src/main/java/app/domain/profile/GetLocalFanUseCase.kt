/*
 * Loads the locally stored fan user from the profile repository's profile store.
 */
package app.domain.profile

import com.google.android.gms.internal.ads.pw0
import app.repositories.ProfileRepository
import app.user2.FanUser

class GetLocalFanUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend fun get(): FanUser? {
        val fan = profileRepository.profileStore.fetchAll()
        // A null store result skips pw0.f and returns null.
        return fan?.let { pw0.f(it) }
    }
}
