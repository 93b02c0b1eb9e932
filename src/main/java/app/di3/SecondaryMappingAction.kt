/*
 * Writes converted fan data into AppSession; a null entity clears the field without any
 * conversion.
 */
package app.di3

import app.entity.FanEntity
import app.model.AppSession
import com.google.android.gms.internal.ads.pw0

public class SecondaryMappingAction(
    private val holder: AppSession,
) : Function1<FanEntity?, Unit> {
    override fun invoke(entity: FanEntity?) {
        holder.fan = if (entity != null) pw0.f(entity) else null
    }
}
