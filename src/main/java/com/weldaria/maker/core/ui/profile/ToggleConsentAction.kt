/*
 * Flips isConsent on the entry whose consentId matches. With duplicate ids, indexOfLast picks only
 * the last match, and an unknown id leaves the list unchanged.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import app.consents.Consents

class ToggleConsentAction (
    private val consents: Ref.ObjectRef<SnapshotStateList<Consents>>,
    private val viewModel: ConsentsAllViewModel,
) : (Consents) -> Unit {

    override fun invoke(consent: Consents) {
        val index = consents.element.indexOfLast { it.consentId == consent.consentId }
        if (index != -1) {
            consents.element[index] =
                consents.element[index].copy(isConsent = !consents.element[index].isConsent)
        }
    }
}
