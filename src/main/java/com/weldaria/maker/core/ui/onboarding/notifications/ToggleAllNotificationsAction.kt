package com.weldaria.maker.core.ui.onboarding.notifications

/**
 * Passes the flag fixed at construction to getNotificationsForUser.
 */
internal class ToggleAllNotificationsAction(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.getNotificationsForUser(enabled)
    }
}
