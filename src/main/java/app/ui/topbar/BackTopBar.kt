/*
 * Draws a screen header made of a top app bar, optional caller content under it, and a bottom
 * divider. The bar holds a title, an optional back button and a row of action slots. Every color
 * is read from TopBarColor.colors inside the MakerTopBarColor wrapper, which receives
 * Theme.colorsOverrides, and each read is forced non-null with !!, so a missing color throws
 * during composition.
 */
package app.ui.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.slot.ComposableSlot.ComposableContent
import app.slot.ComposableSlot
import app.slot.ComposableSlot.ResourceIconSlot
import app.theme.MakerTopBarColor
import app.theme.TopBarColor
import theme.Theme

/**
 * onBack is the only required argument, and content defaults to a shared empty lambda.
 */
@Composable
fun BackTopBar(
    title: String = "",
    showBack: Boolean = true,
    items: List<ComposableSlot> = emptyList(),
    titleTextStyle: TextStyle = Theme.typography.title40,
    content: @Composable () -> Unit = BackTopBarLambdas.emptyLambda,
    onBack: () -> Unit,
) {
    MakerTopBarColor(overrideColors = Theme.colorsOverrides) {
        Column {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        style = titleTextStyle,
                        color = TopBarColor.colors.textColor!!,
                    )
                },
                // The slot is always present; the back button is only shown when requested.
                navigationIcon = {
                    if (showBack) {
                        // The icon comes from a shared lambda, so this button draws the same arrow
                        // on every call.
                        IconButton(onClick = { onBack() }, content = BackTopBarLambdas.iconLambda)
                    }
                },
                actions = {
                    for (item in items) {
                        // Items are drawn in list order, each according to its slot type.
                        when (item) {
                            is ResourceIconSlot -> {
                                // Resource icons are tinted with the bar's iconColor rather than
                                // the resource's own colors.
                                IconButton(onClick = item.onClick) {
                                    Icon(
                                        painter = painterResource(item.resId),
                                        contentDescription = item.contentDescription,
                                        tint = TopBarColor.colors.iconColor!!,
                                    )
                                }
                            }
                            is ComposableContent -> {
                                // Custom content sits in a fixed 40dp box, and the whole box is
                                // the click target.
                                Box(
                                    modifier = Modifier.clickable {
                                        item.onClick()
                                    }.size(40.dp)
                                ) {
                                    item.content()
                                }
                            }
                        }
                    }
                },
                backgroundColor = TopBarColor.colors.backgroundColor!!,
                contentColor = TopBarColor.colors.textColor!!,
                elevation = 0.dp,
            )
            // Caller content sits between the bar and the divider, so it appears as part of the
            // header.
            content()
            // The divider draws the bar's bottom border in borderBottomColor.
            Divider(
                color = TopBarColor.colors.borderBottomColor!!,
            )
        }
    }
}
