/*
 * Reads the stored token from the view model's preferences in a child async task, awaits it, and
 * publishes either the value or null to the view model's token holder.
 */
package app.quavilor.token

import com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchMelmeTixToken(viewModel: QuaviLorViewModel) {
    val token = async {
        viewModel.preferences.getString(viewModel.tokenKey)
    }
    val result = token.await()
    // a missing or empty token is stored as null
    if (result.isNullOrEmpty()) {
        viewModel.token.value = null
        return
    }
    // Awaiting the same Deferred again returns its already completed value.
    viewModel.token.value = token.await()
}
