/*
 * Loads the notification settings offered to the current user and exposes them as Compose state
 * for the onboarding screens. getNotificationsForUser first fetches a map for the user id and user
 * type on the IO dispatcher. On success it hands the map to a second helper that builds the
 * NotificationSetting list, which is stored in notificationsState. On failure the error goes to
 * notificationsForUserState instead. The companion helper changes isSelected on settings already
 * held in a SnapshotStateList.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.UserType
import app.preferences.DataStorePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.AppSession
import app.notification.NotificationSetting
import app.notifications.GetNotificationsForUserUseCase
import app.notifications.GetNotificationsUserUseCase
import app.notifications.getNotificationsForUserCoroutine
import app.notifications.getNotificationsUserCoroutine
import app.notifications.PutNotificationsEnabledUseCase
import app.profile.PostNotificationsForUserUseCase
import reactions2.GetUserIdUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success

class NotificationsViewModel(
    internal val session: AppSession,
    internal val getNotificationsUserUseCase: GetNotificationsUserUseCase,
    private val getNotificationsForUserUseCase: GetNotificationsForUserUseCase,
    internal val postNotificationsForUserUseCase: PostNotificationsForUserUseCase,
    putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    private val dataStorePreferences: DataStorePreferences,
    private val getUserIDUseCase: GetUserIdUseCase,
) : ViewModel() {

    /**
     * Set to true when a fetch starts; every branch of getNotificationsForUser sets it back to
     * false.
     */
    val loadingState = mutableStateOf(UiLoadingState())
    /**
     * Only written on the success path, with whatever Result the second helper returns, which can
     * itself be a Failure.
     */
    val notificationsState = mutableStateOf(UiNotificationsState())
    /**
     * Only written when the first fetch fails; it then holds that Failure.
     */
    val notificationsForUserState = mutableStateOf(UiNotificationsForUserState())
    val saveNotificationsState = mutableStateOf(UiSaveNotificationsState())
    /**
     * getNotificationsForUser does not touch this flow, so it changes independently of
     * loadingState.
     */
    internal val mutableLoading = MutableStateFlow(false)
    val loadingStateFlow = mutableLoading.asStateFlow()

    /**
     * isOnboarding is not used by the first fetch; it only reaches the second helper.
     */
    fun getNotificationsForUser(isOnboarding: Boolean) {
        viewModelScope.launch {
            loadingState.value = UiLoadingState(loading = true)

            // A missing user id falls back to an empty string, and the request is still sent.
            val userId = getUserIDUseCase.getUserId() ?: ""
            // The type is GUEST unless the session holds a fan; its key is lowercased before it is
            // sent.
            var userType = UserType.GUEST
            if (session.fan != null) {
                userType = UserType.FAN
            }

            // The first fetch runs on the IO dispatcher; its Result picks the branch below.
            when (val result = withContext(Dispatchers.IO) {
                getNotificationsForUserCoroutine(
                    getNotificationsForUserUseCase,
                    userId,
                    userType.key.lowercase()
                )
            }) {
                is Success -> {
                    val notificationsForUser = result.value
                    // A Success carrying null clears loading and leaves notificationsState
                    // unchanged.
                    if (notificationsForUser != null) {
                        // The list is set before loading is cleared, so observers never see
                        // loading end without the new list in place.
                        viewModelScope.launch {
                            // Marks each notification with the user's stored setting; settings
                            // with no stored value take isOnboarding, so they start selected
                            // during onboarding and unselected otherwise.
                            val notifications = getNotificationsUserCoroutine(
                                getNotificationsUserUseCase,
                                notificationsForUser,
                                isOnboarding
                            )
                            notificationsState.value = UiNotificationsState(notifications = notifications)
                            loadingState.value = UiLoadingState(loading = false)
                        }
                    } else {
                        loadingState.value = UiLoadingState(loading = false)
                    }
                }

                is Failure -> {
                    // On failure, notificationsState keeps its previous value.
                    loadingState.value = UiLoadingState(loading = false)
                    notificationsForUserState.value =
                        UiNotificationsForUserState(notifications = result)
                }
            }
        }
    }

    data class UiLoadingState(
        val loading: Boolean = false,
    )

    /**
     * A new state holds Success(null), which is also what a success with no data looks like.
     */
    data class UiNotificationsState(
        val loading: Boolean = false,
        val notifications: Result<ErrorResult, List<NotificationSetting>?> = Success(null),
    )

    data class UiSaveNotificationsState(
        val save: Result<ErrorResult, Map<String, Boolean>?> = Success(null),
    )

    data class UiNotificationsForUserState(
        val loading: Boolean = false,
        val notifications: Result<ErrorResult, Map<String, Boolean>?> = Success(null),
    )

    companion object {
        // isSon selects the entry whose id is parentId; otherwise all entries under parentId
        fun updateNotificationsEnabled(
            updatedNotifications: SnapshotStateList<NotificationSetting>,
            parentId: String,
            value: Boolean,
            isSon: Boolean
        ) {
            // Only each object's isSelected is changed, never the list itself. Example with
            // parentId "a": isSon true selects the entry whose id is "a". isSon false selects its
            // children, whose parentId is "a", but not entry "a" itself.
            updatedNotifications.toList().forEach { notification ->
                if (isSon) {

                    if (notification.id == parentId) {
                        notification.isSelected = value
                    }

                } else {

                    if (!isSon) {
                        if (notification.parentId == parentId) {
                            notification.isSelected = value
                        }
                    }
                }
            }
        }
    }
}
