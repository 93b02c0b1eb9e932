/*
 * As a no-argument function, it clears inProgress; only when requiredFlag is true does it pass
 * formData.questions, items and selectedItems to onConfirmed, and otherwise it sets inProgress
 * back to true.
 */
package app.forminfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.content.model2.DataModule
import form.FormEntry
import form.FormFile
import form.input.InputFormWrapper

class SubmitCallbackAction(
    private val inProgress: MutableState<Boolean>,
    private val requiredFlag: Boolean?,
    private val onConfirmed: (List<FormEntry>, ArrayList<InputFormWrapper>, List<FormFile>) -> Unit,
    private val formData: DataModule,
    private val items: java.util.ArrayList<InputFormWrapper>,
    private val selectedItems: SnapshotStateList<FormFile>
) : (() -> Unit) {
    override fun invoke() {
        inProgress.value = false
        // A null requiredFlag fails this check, so it behaves like false.
        if (requiredFlag == true) {
            onConfirmed(
                formData.questions,
                items,
                selectedItems
            )
        } else {
            inProgress.value = true
        }
    }
}
