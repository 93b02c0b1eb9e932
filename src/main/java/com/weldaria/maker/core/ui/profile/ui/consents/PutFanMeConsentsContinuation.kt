/*
 * Saves the given accepted and non-accepted consent lists, using the fan use case or the prospect
 * use case depending on the session user type. Loading and the result are published through
 * putFanMeConsentsState, and the work runs on the IO dispatcher.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel.PutFanMeConsentsState
import config.UserType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [putFanMeConsents] method to put consents to backend based on the user type call [putFanMeConsentsUseCase] or [putProspectUseCase]
 */
fun ConsentsViewModel.putFanMeConsents(
    acceptedConsents: List<String>,
    nonAcceptedConsents: List<String>
) {
    viewModelScope.launch(Dispatchers.IO) {
        // Both sides are lowercased with Locale.ROOT, so the match ignores case without locale
        // rules. A missing fan, or any other type, skips both branches and leaves the state
        // untouched.
        if (session.fan?.userType?.lowercase(Locale.ROOT) == UserType.FAN.value.lowercase(Locale.ROOT)) {
            putFanMeConsentsState.value = PutFanMeConsentsState(loading = true)
            val putFanMeConsentsResult = putFanMeConsentsUseCase(
                guestId ?: "",
                acceptedConsents,
                nonAcceptedConsents
            )
            putFanMeConsentsState.value = PutFanMeConsentsState(
                loading = false,
                putFanMeConsents = putFanMeConsentsResult
            )
        } else if (session.fan?.userType?.lowercase(Locale.ROOT) == UserType.PROSPECTS.value
                .lowercase(Locale.ROOT)
        ) {
            putFanMeConsentsState.value = PutFanMeConsentsState(loading = true)
            // Prospects also send the session prospect id, empty when absent, and their result
            // goes into the same state as the fan result.
            val putProspectResult = putProspectUseCase(
                guestId ?: "",
                session.fan?.prospectId ?: "",
                acceptedConsents,
                nonAcceptedConsents
            )
            putFanMeConsentsState.value = PutFanMeConsentsState(
                loading = false,
                putFanMeConsents = putProspectResult
            )
        }
    }
}
