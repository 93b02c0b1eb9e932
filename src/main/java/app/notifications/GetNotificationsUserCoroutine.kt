package app.notifications

import buttons.logMessage
import com.google.android.gms.internal.ads.ky
import logging.ErrorLogger
import app.notification.NotificationSetting
import repositories.errorMessage
import repositories.toErrorResult
import result.Result
import result.exhaustive

suspend fun getNotificationsUserCoroutine(
    useCase: GetNotificationsUserUseCase,
    preferences: Map<String, Boolean>,
    defaultValue: Boolean,
): Result<List<NotificationSetting>> {
    // If fetching or mapping fails, no partial list is returned; the error is logged and wrapped
    // in Result.Error.
    val outcome: Result<List<NotificationSetting>> = try {
        val settings: List<NotificationSetting> = ky.f(useCase.api.getNotifications())
        // Settings without a stored preference fall back to the default value
        for (setting in settings) {
            // Each setting is changed in place, so the returned list carries the merged selection
            // state.
            setting.isSelected = preferences[setting.notificationId] ?: defaultValue
        }
        Result.Success(settings)
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Error(e.toErrorResult())
    }
    when (outcome) {
        is Result.Error -> logMessage(outcome.error.errorMessage).exhaustive
        is Result.Success -> Unit
    }
    return outcome
}
