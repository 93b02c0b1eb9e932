/*
 * Fetches the user's notification settings on the IO dispatcher, then publishes them to the view
 * model's notifications state and clears its loading flag.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import app.notifications.getNotificationsUserCoroutine
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel.UiLoadingState
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel.UiNotificationsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class GetNotificationsContinuation(
    private val viewModel: NotificationsViewModel,
    private val preferences: Map<String, Boolean>,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) {
            getNotificationsUserCoroutine(viewModel.getNotificationsUserUseCase, preferences, enabled)
        }
        // These writes run only after the IO call returns; if the fetch throws, neither state
        // changes and loading keeps its previous value.
        viewModel.notificationsState.value = UiNotificationsState(false, response)
        viewModel.loadingState.value = UiLoadingState(false)
    }
}
