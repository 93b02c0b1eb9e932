/*
 * Draws the search action as a centered 20dp icon in a full-size box, reading the view model's
 * loading and filter state on each recomposition. While the view model is loading, the icon gets
 * the button background colour, and otherwise the background is transparent. A small
 * border-coloured dot at the top end appears only when the name filter has at least three
 * characters and nothing is loading.
 */
package com.weldaria.maker.football.ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import theme.ThemeMode
import theme.getCurrentTheme
import theme.getColors
import app.theme.LocalTopBarColors

class SearchActionContent(val viewModel: BelvoTixViewModel) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Corners are square in the dark theme and rounded by 8dp in every other theme mode.
            Icon(
                modifier = Modifier
                    .clip(RoundedCornerShape((if (getCurrentTheme() == ThemeMode.DARK) 0 else 8).dp))
                    .background(if (viewModel.isLoading()) getColors().button().background() else Color.Transparent)
                    .padding(10.dp)
                    .size(20.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "Search",
                tint = LocalTopBarColors.current.iconColor!!,
            )

            // For example, a filter of "ab" (length 2) shows no dot, while "abc" shows it unless
            // isLoading() returns true.
            if (viewModel.getFiltersState().nameFilter.length >= 3 && !viewModel.isLoading()) {
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .clip(CircleShape)
                        .background(getColors().colorsOfBorder.background())
                        .align(Alignment.TopEnd),
                )
            }
        }
    }
}
