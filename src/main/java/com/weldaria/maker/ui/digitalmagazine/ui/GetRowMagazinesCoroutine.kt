package com.weldaria.maker.ui.digitalmagazine.ui

import app.page.Preset
import com.google.android.gms.internal.ads.h_2

class GetRowMagazinesCoroutine(
    private val viewModel: DigitalMagazineViewModel,
    private val magazine: Preset
) {

    // Marks the row as loading, then stores the loaded magazines under the same key.
    suspend operator fun invoke() {
        // Replaced by the result under the same key. If the use case throws, it stays loading.
        viewModel.rowStates[h_2.f(magazine)] = DigitalMagazineViewModel.UiRowState(loading = true)

        val rowId = h_2.f(magazine)

        viewModel.getRowMagazinesUseCase(magazine).let {
            viewModel.rowStates[rowId] = DigitalMagazineViewModel.UiRowState(loading = false, data = it)
        }
    }
}
