/*
 * Converts a non-null GuestEntity and always overwrites AppSession's guest; there is no null
 * branch that clears it.
 */
package app.di3

import app.entity.GuestEntity
import app.model.AppSession
import app.user2.GuestUser
import com.google.android.gms.internal.ads.xa_2

public class TertiaryMappingAction(
    private val holder: AppSession,
) : Function1<GuestEntity, Unit> {
    override fun invoke(entity: GuestEntity) {
        val guest: GuestUser = xa_2.j(entity)
        holder.guest = guest
    }
}
