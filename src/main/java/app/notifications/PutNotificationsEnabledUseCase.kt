/*
 * Lets callers invoke the use case directly to run putNotificationsEnabledCoroutine.
 */
package app.notifications

import app.repositories.NotificationsRepository

class PutNotificationsEnabledUseCase(
    val api: NotificationsRepository
) {
    /**
     * Errors come back as Result.Failure, not exceptions.
     */
    suspend operator fun invoke(userId: String, type: String, enabled: Boolean) =
        putNotificationsEnabledCoroutine(this, userId, type, enabled)
}
