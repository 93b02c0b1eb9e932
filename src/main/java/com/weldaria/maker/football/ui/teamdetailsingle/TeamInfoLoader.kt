/*
 * Fetches team data through the view model's use case and stores it in teamInfo, first as a
 * loading state and then as the result. On success with a non-null team, the header image
 * reference becomes a small-size URL stored in headerImageUrl, while a failure is kept only in
 * teamInfo.
 */
package com.weldaria.maker.football.ui.teamdetailsingle

import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.repositories.ErrorResult
import app.result.Result
import app.squad.Team
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel.UiTeamInfo

internal suspend fun loadTeamInfo(
    viewModel: TeamDetailSingleViewModel
) {
    // A new state object replaces the old one. loading stays true until the result is stored.
    viewModel.teamInfo.value = UiTeamInfo(loading = true)

    val result: Result<ErrorResult, Team> = viewModel.getTeamInfoUseCase(
        viewModel.source,
        viewModel.teamId,
    )

    // Storing the result drops the loading flag before the header URL is set, so the screen stops
    // showing progress first.
    viewModel.teamInfo.value = UiTeamInfo(teamInfo = result)

    when (result) {
        is Result.Success -> {
            // The header image URL
            result.value?.let {
                val headerImageHref = it.headerImage
                val headerImageUrl = headerImageHref.imageUrlForSize(ImageSize2.SMALL)
                viewModel.headerImageUrl.value = headerImageUrl
            }
        }
        is Result.Failure -> {
            val _error = result.value
        }
    }
}
