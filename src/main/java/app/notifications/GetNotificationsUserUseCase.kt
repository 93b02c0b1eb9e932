/*
 * Holds the repository whose notifications getNotificationsUserCoroutine fetches and marks
 * selected.
 */
package app.notifications

import app.repositories.NotificationsRepository

class GetNotificationsUserUseCase(
    val api: NotificationsRepository
) {
}
