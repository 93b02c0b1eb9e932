/*
 * Adapts a single-value callback to the shared six-argument onChange, fixing index, multiple flag
 * and preset, and passing SELECT with a null configuration.
 */
package app.forminfo

import app.page.Preset
import form.input.InputType
import form.Configuration2

class SelectorValueChangeAction(
    private val onChange: (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit,
    private val index: Int,
    private val multiple: Boolean,
    private val option: Preset
): (String) -> Unit {

    override fun invoke(newValue: String) {
        onChange(index, newValue, InputType.SELECT, null, multiple, option)
    }
}
