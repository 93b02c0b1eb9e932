/*
 * Loads the consents for the session's prospect and publishes them to fanMeConsentsState, first as
 * a loading-only state and then with the result.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel.UiFanMeConsentsState
import kotlinx.coroutines.launch

/**
 * Get prospect consents from backend with [getProspectConsentsUseCase]
 */
fun ConsentsViewModel.getProspectsConsents() {
    viewModelScope.launch {
        fanMeConsentsState.value =
            UiFanMeConsentsState(loading = true)
        // With no prospect id in the session, an empty id is sent.
        val getProspectConsentsResult = getProspectConsentsUseCase(session.fan?.prospectId ?: "")
        fanMeConsentsState.value = UiFanMeConsentsState(
            loading = false, fanMeConsents = getProspectConsentsResult
        )
    }
}
