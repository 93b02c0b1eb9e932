/*
 * Requests the user's notifications with a flag fixed at construction, on each invocation.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

internal class ToggleAllNotificationsAltAction(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.getNotificationsForUser(enabled)
    }
}
