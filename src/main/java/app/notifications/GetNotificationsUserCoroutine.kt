package app.notifications

import app.buttons.logMessage
import com.google.android.gms.internal.ads.ky
import app.logging.ErrorLogger
import app.notification.NotificationSetting
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.exhaustive

suspend fun getNotificationsUserCoroutine(
    useCase: GetNotificationsUserUseCase,
    preferences: Map<String, Boolean>,
    defaultValue: Boolean,
): Result<ErrorResult, List<NotificationSetting>> {
    // If fetching or mapping fails, no partial list is returned; the error is logged and wrapped
    // in Result.Failure.
    val outcome: Result<ErrorResult, List<NotificationSetting>> = try {
        val settings: List<NotificationSetting> = ky.f(useCase.api.getNotifications())
        // Settings without a stored preference fall back to the default value
        for (setting in settings) {
            // Each setting is changed in place, so the returned list carries the merged selection
            // state.
            setting.isSelected = preferences[setting.id] ?: defaultValue
        }
        Result.Success(settings)
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }
    when (outcome) {
        is Result.Failure -> logMessage(outcome.error.errorMessage()).exhaustive
        is Result.Success -> Unit
    }
    return outcome
}
