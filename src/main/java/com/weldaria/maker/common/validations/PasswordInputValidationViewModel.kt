/*
 * Exposes the password input as a StateFlow backed by SavedStateHandle, so it is restored with the
 * saved state.
 */
package com.weldaria.maker.common.validations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import form.input.InputFormWrapper
import kotlinx.coroutines.flow.StateFlow

class PasswordInputValidationViewModel(
  val savedState: SavedStateHandle
) : ViewModel() {

  val passwordState: StateFlow<InputFormWrapper> =
    savedState.getStateFlow("password", InputFormWrapper())
}
