/*
 * Submits the edited consent list. If any mandatory consent is still unchecked, it only raises the
 * accepted flag and sends nothing. Otherwise it splits the list into accepted and rejected ids and
 * sends them from the view model's scope. They go as fan consents when a session token exists, or
 * through putGuestUser otherwise.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.consents.Consents
import com.weldaria.maker.core.ui.profile.ui.consents.getAcceptedConsentIds
import com.weldaria.maker.core.ui.profile.ui.consents.getRejectedConsentIds

class SubmitConsentsAction (
    private val acceptedState: MutableState<Boolean>,
    private val viewModel: ConsentsAllViewModel,
    private val consents: Ref.ObjectRef<SnapshotStateList<Consents>>,
) : () -> Unit {

    override fun invoke() {
        val hasUncheckedMandatory = consents.element.any { !it.isConsent && it.mandatory }
        if (hasUncheckedMandatory) {
            acceptedState.value = true
        } else {
            val hasToken = viewModel.hasSessionToken()
            // Only true takes the fan path, and both null and false fall to the guest path. For
            // example, an empty token string gives false, so the ids go to putGuestUser.
            if (hasToken == true) {
                val acceptedConsentIds = getAcceptedConsentIds(consents.element)
                val rejectedConsentIds = getRejectedConsentIds(consents.element)

                viewModel.viewModelScope.launch {
                    viewModel.putFanMeConsents(acceptedConsentIds, rejectedConsentIds)
                }
            } else {
                val acceptedConsentIds = getAcceptedConsentIds(consents.element)
                val rejectedConsentIds = getRejectedConsentIds(consents.element)

                viewModel.viewModelScope.launch {
                    viewModel.putGuestUser(acceptedConsentIds, rejectedConsentIds)
                }
            }
        }
    }
}
