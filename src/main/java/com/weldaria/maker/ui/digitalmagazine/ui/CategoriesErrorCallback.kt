/*
 * When invoked with an ErrorResult, replaces the magazineStates entry under the key h_2.f gives
 * for the preset with an error UiState.
 */
package com.weldaria.maker.ui.digitalmagazine.ui

import app.page.Preset
import app.repositories.ErrorResult
import com.google.android.gms.internal.ads.h_2

class CategoriesErrorCallback(
    private val viewModel: DigitalMagazineViewModel,
    private val magazine: Preset
) : (ErrorResult) -> Unit {

    override fun invoke(error: ErrorResult) {
        viewModel.magazineStates[h_2.f(magazine)] = DigitalMagazineViewModel.UiState(error = true, errorType = error)
    }
}
