/*
 * Loads locally stored auth info from the profile repository's token store.
 */
package app.domain.profile

import com.google.android.gms.internal.ads.wu0
import app.repositories.ProfileRepository
import app.user2.AuthInfo

class GetLocalAuthRepository(
    private val profileRepository: ProfileRepository,
) {
    suspend fun get(): AuthInfo? {
        val entity = profileRepository.tokenStore.fetchAll()
        // A null store result skips wu0.i and returns null.
        return entity?.let { wu0.i(it) }
    }
}
