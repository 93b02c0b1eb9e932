/*
 * Stores a token in preferences only if none is saved, then publishes the token in effect to the
 * view model.
 */
package app.quavilor.token

import com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class StoreMelmeTixTokenJob(
    private val model: QuaviLorViewModel,
    private val token: String,
) {
    suspend fun run(scope: CoroutineScope) {
        val deferred = scope.async { model.preferences.getString(model.tokenKey) }
        val stored = deferred.await()
        if (stored.isNullOrEmpty()) {
            model.preferences.putString(model.tokenKey, token)
            model.token.value = token
        } else {
            // Awaiting a completed deferred again returns the same stored value.
            model.token.value = deferred.await()
        }
    }
}
