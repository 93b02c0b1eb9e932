/*
 * Draws the header of the notifications onboarding screen: a top bar with the given title, a
 * clickable skip label in the actions slot that calls onSkip, and a divider underneath, with
 * colours, type and spacing taken from the app theme.
 */
package com.weldaria.maker.core.ui.onboarding.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lfp.rac.R
import theme.LocalTypography
import theme.getColors
import theme.getSpacings
import theme.getTypography
import app.theme.LocalTopBarColors
import app.theme.TopBarColor.getTopBarColors

@Composable
fun NotificationsContent(
    title: String,
    onSkip: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        // The top bar colours are nullable and asserted with !!, so the theme must supply text,
        // background and border colours or composition throws a NullPointerException.
        TopAppBar(
            title = {
                Text(
                    text = title,
                    style = LocalTypography.current.title40,
                    color = LocalTopBarColors.current.textColor!!
                )
            },
            actions = {
                Text(
                    text = stringResource(id = R.string.skip),
                    modifier = Modifier
                        .padding(end = getSpacings().horizontal)
                        .clickable(onClick = {
                            onSkip()
                        }),
                    style = getTypography().button10,
                    color = getColors().accentColor
                )
            },
            backgroundColor = getTopBarColors().backgroundColor!!
        )
        // Separates the bar from the content below using the theme's bottom border colour.
        Divider(
            color = getTopBarColors().borderBottomColor!!
        )
    }
}
