/*
 * Holds the repository that postAssociateGuestFanCoroutine calls; adds no behaviour itself.
 */
package app.notifications

import app.repositories.NotificationsRepository

class PostAssociateGuestFanUseCase(
    val api: NotificationsRepository
) {
}
