/*
 * Seeds the validation view model's four inputs from a loaded entry, or with blanks when it is
 * null, and marks each as not yet edited. It then enables validation only for a new entry; the
 * form screen runs it once on entry.
 */
package com.weldaria.maker.ui.ralrivel.ui

import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel
import app.ralrivel.model.DeleteRalriVelResult

class NewEditRalriVelInfoEffect(
    private val viewModel: RalriVelValidationViewModel,
    private val resultDetailRalriVel: DeleteRalriVelResult?,
    private val isNew: Boolean
) {
    operator fun invoke() {
        val name = resultDetailRalriVel?.name ?: ""
        val docNum = resultDetailRalriVel?.documentNumber ?: ""
        val number = resultDetailRalriVel?.number ?: ""

        // -1 marks the prefilled values as not yet edited
        with(viewModel.handle) {
            this["name"] = viewModel.nameFlow.value.copy(value = name, errorId = -1)
            this["docnum"] = viewModel.docNumberFlow.value.copy(value = docNum, errorId = -1)
            this["num"] = viewModel.numberFlow.value.copy(value = number, errorId = -1)
            // The pin is always seeded empty, even when editing an existing entry.
            this["pin"] = viewModel.pinFlow.value.copy(value = "", errorId = -1)
        }

        viewModel.validationEnabled.value = isNew
    }
}
