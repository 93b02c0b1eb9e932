/*
 * Shows a caller-owned mutable string as a one-line title in the surrounding content colour.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import theme.getTypography

@Composable
fun OnBoardingTextContent(state: MutableState<String>) {
    val typo = getTypography()
    // Reading state.value here recomposes this text whenever the caller changes the string, and
    // overflow ends in an ellipsis.
    Text(
        text = state.value,
        color = LocalContentColor.current,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typo.title40
    )
}
