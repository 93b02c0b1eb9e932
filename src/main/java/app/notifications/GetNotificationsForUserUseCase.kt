/*
 * Holds the repository that getNotificationsForUserCoroutine reads; adds no behaviour itself.
 */
package app.notifications

import app.repositories.NotificationsRepository

class GetNotificationsForUserUseCase(
    val api: NotificationsRepository
) {
}
