package app.notifications

import app.repositories.NotificationsRepository

/**
 * Holds only the repository; putNotificationsEnabledCoroutine calls api directly.
 */
class PutNotificationsEnabledUseCase(
    val api: NotificationsRepository
) {
}
