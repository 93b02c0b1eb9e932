/*
 * Flips allSelected. When the flag becomes true, every consent is replaced in place by a copy with
 * isConsent set to true. When it becomes false, the consents keep their current values, so nothing
 * is unchecked.
 */
package com.weldaria.maker.core.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import app.consents.Consents

class ToggleAllConsentsAction (
    private val allSelected: MutableState<Boolean>,
    private val viewModel: ConsentsAllViewModel,
    private val consents: Ref.ObjectRef<SnapshotStateList<Consents>>,
) : () -> Unit {

    override fun invoke() {
        allSelected.value = !allSelected.value

        if (allSelected.value) {
            val generalConsents = consents.element
            // Iterate over a copy while updating the list in place
            consents.element.toList().forEachIndexed { index, _ ->
                generalConsents[index] = generalConsents[index].copy(isConsent = true)
            }
        }
    }
}
