/*
 * Appends a fixed list of notification settings to a snapshot-backed list when invoked as a
 * suspending function, ignoring the scope it receives.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import app.notification.NotificationSetting

private class AddNotificationsContinuation(
    private val notifications: SnapshotStateList<NotificationSetting>,
    private val response: List<NotificationSetting>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifications.addAll(response)
    }
}
