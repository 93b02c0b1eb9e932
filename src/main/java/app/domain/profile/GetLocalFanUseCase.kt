package app.domain.profile

import app.repositories.ProfileRepository
import app.user2.FanUser

class GetLocalFanUseCase(
    private val profileRepository: ProfileRepository,
) {
    /**
     * Returns null when the profile store yields no stored fan.
     */
    suspend fun get(): FanUser? {
        val fan = profileRepository.profileStore.get()
        return fan?.toFanUser()
    }
}
