/*
 * Disposable-effect body that empties the shared selection as soon as the effect starts and
 * reports the change through onChange. Its returned disposal does nothing, so no work runs when
 * the effect leaves composition.
 */
package app.forminfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.page.Preset
import form.input.InputType
import form.Configuration2

class SelectionDisposeEffect(
    private val values: SnapshotStateMap<String, String>,
    private val onChange: (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit,
    private val index: Int,
    private val item: Configuration2?,
    private val multiple: Boolean,
    private val selectorState: Preset
): (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Clears the selection and reports the first remaining key, or an empty one
        values.clear()
        // Because the map was just cleared, this yields null here, so onChange receives an empty
        // string as the value.
        val key = values.keys.firstOrNull()
        onChange(index, key ?: "", InputType.SELECT, item, multiple, selectorState)
        return NoOpDisposable()
    }
}
