/*
 * Adapts the view model's onDataEntered into a six-argument function object that forwards every
 * argument unchanged and in order.
 */
package app.forminfo

import form.Configuration2
import app.page.Preset
import form.input.InputType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

/**
 * Its nullable Configuration2 parameter lets it stand where a non-null one is expected, as in
 * DatePickerListener's onValueChange.
 */
class OnDataEnteredRef(
    private val model: InputValidationFormViewModel
) : ((Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit) {
    override fun invoke(
        index: Int,
        input: String,
        type: InputType,
        validations: Configuration2?,
        required: Boolean,
        preset: Preset
    ) {
        model.onDataEntered(
            index,
            input,
            type,
            validations,
            required,
            preset
        )
    }
}
