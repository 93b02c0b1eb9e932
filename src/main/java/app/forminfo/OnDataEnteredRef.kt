package app.forminfo

import com.weldaria.maker.common.domain.entity.forms.Configuration
import app.page.Preset
import com.weldaria.maker.common.forms.validations.FormQuestionType
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel

/**
 * Function object that passes all six arguments, unchanged and in the same order, to
 * model.onDataEntered. The validations argument may be null.
 */
class OnDataEnteredRef(
    private val model: InputValidationFormViewModel
) : ((Int, String, FormQuestionType, Configuration?, Boolean, Preset) -> Unit) {
    override fun invoke(
        index: Int,
        input: String,
        type: FormQuestionType,
        validations: Configuration?,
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
