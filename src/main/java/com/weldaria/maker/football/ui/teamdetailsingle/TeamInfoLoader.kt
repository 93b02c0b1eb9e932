package com.weldaria.maker.football.ui.teamdetailsingle

import app.buttons.imageUrlForSize
import app.model.ImageSize2
import app.repositories.ErrorResult
import app.result.Result
import app.squad.TeamInfo2
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel.UiTeamInfoState

internal suspend fun loadTeamInfo(
    viewModel: TeamDetailSingleViewModel
) {
    // A new state object replaces the old one. isLoading stays true until the result is stored.
    viewModel.teamInfoState.value = UiTeamInfoState(isLoading = true)

    val result: Result<ErrorResult, TeamInfo2> = viewModel.repository.getTeam(
        viewModel.teamId,
        viewModel.slug,
    )

    // The state is published before the header URL, so the content can show before the header
    // image changes.
    viewModel.teamInfoState.value = UiTeamInfoState(result = result)

    when (result) {
        is Result.Success -> {
            // Вычисляем URL для шапки
            result.value.let {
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
