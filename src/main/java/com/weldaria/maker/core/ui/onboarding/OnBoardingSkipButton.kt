/*
 * Shows the localized skip label as tappable text at the end of a row, styled with the theme's
 * button colour and typography, and passes each tap to the caller's onClick.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.getColors
import theme.getSpacings
import theme.getTypography

@Composable
fun RowScope.OnBoardingSkipButton(onClick: () -> Unit) {
    // Padding comes before clickable, so the end spacing is outside the tap area and only the text
    // itself responds.
    Text(
        text = stringResource(id = R.string.skip),
        modifier = Modifier
            .padding(end = getSpacings().medium)
            .clickable(
                onClick = { onClick() }
            ),
        color = getColors().button.text(),
        style = getTypography().button10
    )
}
