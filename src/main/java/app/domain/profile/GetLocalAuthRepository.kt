package app.domain.profile

import app.repositories.ProfileRepository
import app.user2.AuthInfo

class GetLocalAuthRepository(
    private val profileRepository: ProfileRepository,
) {
    /**
     * Returns null when the token store yields no entity.
     */
    suspend fun get(): AuthInfo? {
        val entity = profileRepository.tokenStore.get()
        return entity?.toAuthInfo()
    }
}
