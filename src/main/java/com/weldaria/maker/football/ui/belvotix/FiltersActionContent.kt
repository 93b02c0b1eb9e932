/*
 * Draws the filter toolbar icon centred in a full-size box. The icon is filled with the button
 * background colour while the bottom sheet is expanded and is transparent otherwise. When a
 * position, team or nationality filter is set and the sheet is collapsed, a small round dot in the
 * top-end corner signals active filters.
 */
package com.weldaria.maker.football.ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.getColors
import theme.getCurrentTheme
import theme.ThemeMode
import app.theme.TopBarColor

@Composable
fun FiltersActionContent(
    sheetScaffoldState: BottomSheetScaffoldState?,
    viewModel: BelvoTixViewModel,
    ) = Box(Modifier.fillMaxSize()) {

    // A null scaffold state counts as collapsed here, so the icon stays unhighlighted.
    val isSheetExpanded = sheetScaffoldState?.bottomSheetState?.isExpanded == true

    Icon(
        painter = painterResource(R.drawable.figma_ic_filter),
        contentDescription = "Search",
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    if (getCurrentTheme() == ThemeMode.DARK)
                        0.dp
                    else
                        8.dp
                )
            ).background(
                color = if (isSheetExpanded)
                    getColors().button()
                        .background()
                else Color.Transparent
            )
            .padding(10.dp)
            .size(20.dp)
            .align(Alignment.Center),
        tint = TopBarColor.colors.iconColor!!
    )
    // The name filter is left out, so typing a name alone never shows the dot.
    val hasFilters = viewModel.getFiltersState().positionFilter.isNotEmpty() ||
            viewModel.getFiltersState().teamFilter.isNotEmpty() ||
            viewModel.getFiltersState().nationalityFilter.isNotEmpty()
    // Comparing with false means a null scaffold state shows no dot, even when filters are set.
    if (hasFilters && sheetScaffoldState?.bottomSheetState?.isExpanded == false) {
        Box(
            modifier = Modifier
                .size(7.dp)
                .clip(
                    CircleShape
                )
                .background(getColors().colorsOfBorder
                    .background())
                .align(Alignment.TopEnd)
        )
    }
}
