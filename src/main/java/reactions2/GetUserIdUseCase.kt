package reactions2

import app.domain.profile.GetLocalFanUseCase
import app.domain.profile.GetLocalGuestUseCase

class GetUserIdUseCase(
    private val profileRepository: GetLocalGuestUseCase,
    private val userRepository: GetLocalFanUseCase

) {

    /**
     * The result is never null: with no usable fan or guest id it is an empty string.
     */
    suspend fun getUserId(): String {
        val fan = userRepository.get()
        val guest = profileRepository()

        // The first non-blank identifier wins; the guest maker id is the last resort
        return fan?.prospectId.takeIf { !it.isNullOrBlank() }
            ?: fan?.uuid.takeIf { !it.isNullOrBlank() }
            ?: guest?.uuid?.takeIf { it.isNotBlank() }
            ?: guest?.makerId ?: ""
    }
}
