/*
 * Loads the magazine categories for one preset row. It writes a loading entry into categoryStates
 * before the suspending use case call and overwrites that entry with the returned Result
 * afterwards.
 */
package com.weldaria.maker.ui.digitalmagazine.ui

import android.content.Context
import app.page.Preset
import com.google.android.gms.internal.ads.h_2

class GetCategoriesCoroutine(
    private val viewModel: DigitalMagazineViewModel,
    private val magazine: Preset,
    private val context: Context
) {

    // Marks the row as loading, then stores the loaded categories under the same key.
    suspend operator fun invoke() {
        val categoryRow = h_2.f(magazine)
        // While the call runs, readers see loading true with the default Success(null) categories,
        // and any earlier result for this row is gone.
        viewModel.categoryStates[categoryRow] = DigitalMagazineViewModel.UiStateCategories(loading = true)
        val rowId = h_2.f(magazine)
        viewModel.getMagazineCategories.invoke(context).let {
            viewModel.categoryStates[rowId] = DigitalMagazineViewModel.UiStateCategories(loading = false, categories = it)
        }
    }
}
