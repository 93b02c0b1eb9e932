/*
 * Binds one InputValidationFormViewModel to the form callback type, sending each call to that
 * model's onDataEntered with the arguments in the same order.
 */
package app.forminfo

import form.Configuration2
import app.page.Preset
import form.input.InputType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

// Lambda adapter for event forwarding to the view model
private class DataEnteredForwarderOne(
    private val model: InputValidationFormViewModel
) : (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit {
    override fun invoke(
        id: Int,
        value: String,
        inputType: InputType,
        config: Configuration2?,
        required: Boolean,
        preset: Preset
    ) {
        // Order kept: id, value, input type, config, required flag, preset.
        model.onDataEntered(id, value, inputType, config, required, preset)
    }
}
