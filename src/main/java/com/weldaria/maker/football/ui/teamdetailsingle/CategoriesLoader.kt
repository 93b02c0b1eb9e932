/*
 * Publishes a fixed set of three tab categories for the team detail screen through the view
 * model's categories state. A loading state is written first and then replaced by a successful
 * result built from string resources, so observers see two updates and never a failure.
 */
package com.weldaria.maker.football.ui.teamdetailsingle

import android.content.Context
import app.model.Category
import app.repositories.ErrorResult
import app.result.Result
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel.UiCategoriesState

internal suspend fun loadCategories(
    viewModel: TeamDetailSingleViewModel,
    context: Context
) {
    viewModel.categories.value = UiCategoriesState(loading = true)

    // Ids run from "0" to "2" in display order, and the slugs are fixed keys while the names come
    // from string resources and follow the device locale.
    val categoriesList : MutableList<Category> =
        arrayOf(
            Category(
                id = "0",
                name = context.resources.getString(R.string.overview),
                slug = "overview"
            ), // overview
            Category(
                id = "1",
                name = context.resources.getString(R.string.team_and_staff),
                slug = "team_and_staff"
            ), // team_and_staff
            Category(
                id = "2",
                name = context.resources.getString(R.string.stats),
                slug = "stats"
            ) // stats
        ).toMutableList()

    val result: Result<ErrorResult, List<Category>> =
        Result.Success(categoriesList)

    viewModel.categories.value = UiCategoriesState(
        categories = result
    )
}
