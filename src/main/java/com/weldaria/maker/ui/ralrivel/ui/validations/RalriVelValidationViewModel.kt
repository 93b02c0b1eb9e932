/*
 * Holds the four inputs of a validation form (name, document number, number and pin) as state
 * flows backed by the saved state handle. It folds them into one boolean that says whether the
 * inputs count as valid. For each field, the length of its value and its errorId are read. The
 * result is recomputed whenever any field flow emits, using the validationEnabled flag as it
 * stands at that moment. A field is updated by setting its key in the handle, and the matching
 * flow then emits.
 */
package com.weldaria.maker.ui.ralrivel.ui.validations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import form.input.InputFormWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * For example, with validation on, take name "Ana" with errorId null, document and number
 * non-empty with errorId -1, and pin "1234" with errorId -1. The first clause holds, so the result
 * is true. If the name's errorId is also -1, no field has null, so the result is false. With
 * validation off, an empty pin with errorId null passes through the third clause, as long as the
 * other three fields are non-empty with errorId -1 or null.
 */
@HiltViewModel
class RalriVelValidationViewModel @Inject constructor(
    internal val handle: SavedStateHandle
) : ViewModel() {

    /**
     * getStateFlow starts from the value saved under the key, or from an empty InputFormWrapper.
     * It emits again whenever that key is set in the handle.
     */
    val nameFlow: StateFlow<InputFormWrapper> = handle.getStateFlow(NAME_FIELD_KEY, InputFormWrapper())
    val docNumberFlow: StateFlow<InputFormWrapper> = handle.getStateFlow(DOC_NUMBER_FIELD_KEY, InputFormWrapper())
    val numberFlow: StateFlow<InputFormWrapper> = handle.getStateFlow(NUMBER_FIELD_KEY, InputFormWrapper())
    val pinFlow: StateFlow<InputFormWrapper> = handle.getStateFlow(PIN_FIELD_KEY, InputFormWrapper())

    /**
     * This is plain Compose state, not a flow. The combine below reads it only when a field flow
     * emits, so changing it alone does not recompute areInputsValid. That result starts as false
     * and stays active for 5000 ms after its last collector stops.
     */
    val validationEnabled: MutableState<Boolean> = mutableStateOf(true)

    // Every checked field must have an errorId of null or -1, and at least one of them exactly null.
    // With validation disabled the pin may be left empty.
    val areInputsValid =
        combine(nameFlow, docNumberFlow, numberFlow, pinFlow) { name, doc, number, pin ->
        if (validationEnabled.value) {
            (name.value.length > 0 && name.errorId == null
                    && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)
                    && number.value.length > 0 && (number.errorId == null || number.errorId == -1)
                    && pin.value.length > 0 && (pin.errorId == null || pin.errorId == -1)) ||

                    (number.value.length > 0 && number.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)
                            && pin.value.length > 0 && (pin.errorId == null || pin.errorId == -1)) ||

                    (pin.value.length > 0 && pin.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)
                            && number.value.length > 0 && (number.errorId == null || number.errorId == -1)) ||

                    (doc.value.length > 0 && doc.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && number.value.length > 0 && (number.errorId == null || number.errorId == -1)
                            && pin.value.length > 0 && (pin.errorId == null || pin.errorId == -1))
        } else {
            (name.value.length > 0 && name.errorId == null
                    && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)
                    && number.value.length > 0 && (number.errorId == null || number.errorId == -1)
                    && (pin.errorId == null || pin.errorId == -1)) ||

                    (number.value.length > 0 && number.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)
                            && (pin.errorId == null || pin.errorId == -1)) ||

                    (pin.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && number.value.length > 0 && (number.errorId == null || number.errorId == -1)
                            && doc.value.length > 0 && (doc.errorId == null || doc.errorId == -1)) ||

                    (doc.value.length > 0 && doc.errorId == null
                            && name.value.length > 0 && (name.errorId == null || name.errorId == -1)
                            && number.value.length > 0 && (number.errorId == null || number.errorId == -1)
                            && (pin.errorId == null || pin.errorId == -1))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * These are the keys the fields are kept under in the handle. Code that writes a field must
     * set the same key for its flow to emit.
     */
    companion object {
        const val NAME_FIELD_KEY = "name"
        const val DOC_NUMBER_FIELD_KEY = "docnum"
        const val NUMBER_FIELD_KEY = "num"
        const val PIN_FIELD_KEY = "pin"
    }
}
