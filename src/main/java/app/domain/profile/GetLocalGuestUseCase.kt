/*
 * Returns the local guest user obtained through xa_2.j from a CountSource's count.
 */
package app.domain.profile

import com.google.android.gms.internal.ads.xa_2
import app.sync.CountSource
import app.user2.GuestUser

class GetLocalGuestUseCase(
    private val userLocalDataSource: CountSource
) {
    /**
     * Operator invoke lets callers write useCase(); a null count gives null.
     */
    suspend operator fun invoke(): GuestUser? {
        val count = userLocalDataSource.fetchCount()
        return count?.let { xa_2.j(it) }
    }
}
