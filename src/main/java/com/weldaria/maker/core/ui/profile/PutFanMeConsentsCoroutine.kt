/*
 * Saves accepted consents and optional choices after updatePrivacyPolicyUseCase runs. Fans go
 * through putFanMeConsentsUseCase and prospects through putProspectUseCase, each result replacing
 * a loading UiPutFanMeConsentsState.
 */
package com.weldaria.maker.core.ui.profile

import config.UserType
import java.util.Locale

internal class PutFanMeConsentsCoroutine(
    private val viewModel: ConsentsAllViewModel,
    private val consentIds: List<String>,
    private val optionalIds: List<String>
) {
    suspend operator fun invoke() {
        // Runs for every user type, even those that then return without sending.
        viewModel.updatePrivacyPolicyUseCase()
        // Both sides are lowercased with Locale.ROOT, so "FAN" matches "fan"; a null user type
        // matches neither branch.
        val isFan = viewModel.session.fan?.userType?.lowercase(Locale.ROOT) ==
            UserType.FAN.value.lowercase(Locale.ROOT)
        // A missing token is sent as "".
        val sessionToken = viewModel.sessionToken
        val putFanMeConsentsState = viewModel.putFanMeConsentsState
        val result = if (isFan) {
            putFanMeConsentsState.value = ConsentsAllViewModel.UiPutFanMeConsentsState(true)
            viewModel.putFanMeConsentsUseCase(
                sessionToken ?: "",
                consentIds,
                optionalIds
            )
        } else if (viewModel.session.fan?.userType?.lowercase(Locale.ROOT) ==
            UserType.PROSPECTS.value.lowercase(Locale.ROOT)
        ) {
            putFanMeConsentsState.value = ConsentsAllViewModel.UiPutFanMeConsentsState(true)
            viewModel.putProspectUseCase(
                sessionToken ?: "",
                viewModel.session.fan?.prospectId ?: "",
                consentIds,
                optionalIds
            )
        } else return // other user types send nothing
        putFanMeConsentsState.value = ConsentsAllViewModel.UiPutFanMeConsentsState(putFanMeConsents = result)
    }
}
