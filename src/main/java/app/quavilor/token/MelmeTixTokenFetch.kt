package app.quavilor.token

import com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchMelmeTixToken(viewModel: QuaviLorViewModel) {
    val token = async {
        viewModel.tokenRepository.fetchToken(viewModel.tokenRequestKey)
    }
    val result = token.await()
    // a missing or empty token is stored as null
    if (result.isNullOrEmpty()) {
        viewModel.melmeTixToken.value = null
        return
    }
    // A completed Deferred returns the same result on every await, so this does not fetch again.
    viewModel.melmeTixToken.value = token.await()
}
