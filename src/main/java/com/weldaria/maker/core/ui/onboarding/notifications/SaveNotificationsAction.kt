/*
 * Saves the chosen notification settings: with nothing to save it calls onSaved at once, otherwise
 * it launches in the view model's scope, sets loading, reads identifiers from the session, posts
 * an id-to-selection map on the IO dispatcher and publishes the response to the save state.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel.UiLoadingState
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel.UiSaveNotificationsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.NotificationSetting

internal class SaveNotificationsAction(
    private val notifications: SnapshotStateList<NotificationSetting>,
    private val onSaved: () -> Unit,
    private val viewModel: NotificationsViewModel
) : () -> Unit {

    override fun invoke() {
        // An empty list skips both the network call and any loading state change.
        if (notifications.isEmpty()) {
            onSaved()
        } else {
            viewModel.viewModelScope.launch {
                viewModel.loadingState.value = UiLoadingState(true)
                val session      = viewModel.session
                val makerPersona = session.guest
                // A guest with a blank or null uuid sends its makerId instead; with no guest the
                // id is null.
                val makerId      = makerPersona?.uuid?.takeIf { it.isNotBlank() } ?: makerPersona?.makerId
                val fan          = session.fan
                // The config decides which fan identifier is sent
                val flowId       = if (session.config.useDruid) fan?.prospectId else fan?.uuid
                // If two settings share an id, associate keeps the later pair.
                val notificationMap = notifications.associate {
                    it.id to it.isSelected
                }
                val response = withContext(Dispatchers.IO) {
                    viewModel.postNotificationsForUserUseCase(makerId, flowId, notificationMap)
                }
                viewModel.saveNotificationsState.value = UiSaveNotificationsState(response)
                viewModel.loadingState.value            = UiLoadingState(false)
            }
        }
    }
}
