package com.weldaria.maker.core.ui.profile.ui.editprofile.validations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.InputFormWrapper
import com.lfp.rac.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class InputValidationViewModel(internal val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Each field is read from its own saved-state key, so values survive process recreation; an
     * absent key yields an empty wrapper.
     */
    val nameState: StateFlow<InputFormWrapper> = savedStateHandle.getStateFlow("name", InputFormWrapper())
    val surnameState: StateFlow<InputFormWrapper> = savedStateHandle.getStateFlow("surname", InputFormWrapper())
    val countryState: StateFlow<InputFormWrapper> = savedStateHandle.getStateFlow("country", InputFormWrapper())

    /**
     * Starts false and keeps the combination running 5 s after the last subscriber leaves.
     */
    val validState = combine(nameState, surnameState, countryState) { name, surname, country ->
        // An error id of -1 is accepted on the field that is not the required one
        val isNameValid = name.value.isNotEmpty() && name.errorId.let { it == null }
        val isSurnameValid = surname.value.isNotEmpty() && surname.errorId.let { it == null || it == -1 }
        val isSurnameRequiredValid = surname.value.isNotEmpty() && surname.errorId == null
        val isNameOptionalValid = name.value.isNotEmpty() && name.errorId.let { it == null || it == -1 }
        val isCountryError = country.errorId == null
        // Valid when name and surname are both valid (either way round), or when country has no
        // error and name and surname are both filled without an error.
        return@combine isNameValid && isSurnameValid || isSurnameRequiredValid && isNameOptionalValid || isCountryError && isNameOptionalValid && isSurnameValid
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000L), initialValue = false)

    // Each edit stores the typed value; an empty name or surname carries the empty-text error,
    // any other value no error, which is what validState counts as valid.
    fun onNameEntered(key: String, value: String) {
        savedStateHandle["name"] = InputFormWrapper.create(value, if (value.isEmpty()) R.string.text_validator_empty else null)
    }

    fun onSurnameEntered(key: String, value: String) {
        savedStateHandle["surname"] = InputFormWrapper.create(value, if (value.isEmpty()) R.string.text_validator_empty else null)
    }

    /** A picked country is always valid; its id is what is kept. */
    fun onCountryEntered(name: String, id: String) {
        savedStateHandle["country"] = InputFormWrapper.create(id, null)
    }

    /** The email field is read-only, so its value is kept without validation. */
    fun onEmailEntered(key: String, value: String) {
        savedStateHandle["email"] = InputFormWrapper.create(value, null)
    }

}
