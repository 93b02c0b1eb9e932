/*
 * Loads the stored fan, guest and auth records from the profile repository into the shared
 * AppSession one after another, passing each non-null record through pw0.f, xa_2.j or wu0.i. A
 * missing record sets that session field to null.
 */
package app.profile

import app.model.AppSession
import app.repositories.ProfileRepository
import com.google.android.gms.internal.ads.pw0
import com.google.android.gms.internal.ads.wu0
import com.google.android.gms.internal.ads.xa_2

class InitSessionUseCase(
    private val appSession: AppSession,
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke() {
        appSession.fan = profileRepository.getFan()?.let { pw0.f(it) }
        appSession.guest = profileRepository.getGuest()?.let { xa_2.j(it) }
        appSession.auth = profileRepository.getAuth()?.let {
            wu0.i(it)
        }
    }
}
