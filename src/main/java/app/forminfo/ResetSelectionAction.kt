/*
 * Callback that replaces the current selection with one given option, closes the dropdown, and
 * reports that option's id through onChange as a SELECT input.
 */
package app.forminfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.page.Preset
import form.input.InputType
import form.Configuration2
import form.FormOption

class ResetSelectionAction(
    private val values: SnapshotStateMap<String, String>,
    private val entry: FormOption,
    private val onChange: (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit,
    private val index: Int,
    private val item: Configuration2?,
    private val multiple: Boolean,
    private val option: Preset,
    private val expandedState: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        // Clearing first leaves exactly one pair, entry.id to entry.name, whatever was selected
        // before.
        values.clear()
        values[entry.id] = entry.name
        expandedState.value = false
        // The map holds only entry.id here, so first() cannot throw and returns that key.
        onChange(index, values.keys.first(), InputType.SELECT, item, multiple, option)
    }
}
