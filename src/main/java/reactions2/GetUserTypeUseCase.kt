/*
 * Sorts the current user from the local profiles into one of four type strings, checked in order:
 * fan prospectId, then fan uuid, then guest uuid, each of which must be non-empty. Otherwise the
 * result is guest_maker_id_type, even when no guest exists.
 */
package reactions2

import app.domain.profile.GetLocalFanUseCase
import app.domain.profile.GetLocalGuestUseCase

class GetUserTypeUseCase(
    private val profileRepository: GetLocalGuestUseCase,
    private val userRepository: GetLocalFanUseCase,
) {

    suspend fun getUserType(): String =
        userRepository.get().let { fan ->
            val guest = profileRepository()
            when {
                !fan?.prospectId.isNullOrEmpty() -> "fan_prospect_type"
                !fan?.uuid.isNullOrEmpty() -> "fan_uuid_type"
                !guest?.uuid.isNullOrEmpty() -> "guest_uuid_type"
                else -> "guest_maker_id_type"
            }
        }
}
