/*
 * Writes converted auth info into AppSession; a null entity clears the field without any
 * conversion.
 */
package app.di3

import app.model.AppSession
import app.entity.AuthInfoEntity
import com.google.android.gms.internal.ads.wu0

public class PrimaryMappingAction(
    private val holder: AppSession,
) : Function1<AuthInfoEntity?, Unit> {
    override fun invoke(entity: AuthInfoEntity?) {
        holder.auth = if (entity != null) wu0.i(entity) else null
    }
}
