/*
 * Draws a module section as a header row holding a title and an optional button, then the caller's
 * content, then an optional centred button beneath it. Every button passes its PageRef to
 * buttonAction, so navigation is left to the caller. At each end an explicit buttonTop or
 * buttonBottom is drawn first, and buttonHeader only stands in where that slot is empty and the
 * model's position points there.
 */
package app.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.page.ModuleHeaderModel
import app.page.ModulePosition
import app.page.PageRef
import galnorex.LocalGalnoRex
import galnorex.MakerModuleHeaderColor
import theme.LocalColorsOverrides
import theme.colors
import theme.spacings
import theme.typography

@Composable
fun ModuleHeaderFooter(
    moduleHeaderModel: ModuleHeaderModel,
    buttonAction: (PageRef) -> Unit,
    hasDivider: Boolean,
    fallbackTitle: String = "",
    content: @Composable () -> Unit
) {
    // The title reads LocalGalnoRex.current inside this block, and a null titleColor
    // there throws at the !! below.
    MakerModuleHeaderColor(
        LocalColorsOverrides.current
    ) {
        // When hasDivider is false nothing is emitted at all, including content.
        if (hasDivider) {
            Spacer(Modifier.height(spacings.vertical))
            Row(
                Modifier
                    .background(
                        colors.surface.background()
                    )
                    .fillMaxWidth()
                    .padding(
                        horizontal = spacings.content,
                        vertical = spacings.content
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty model title falls back to fallbackTitle, which itself defaults to
                // empty. When a button sits beside it, the 0.7 and 0.3 weights split the row's
                // width 70/30, and a long title is cut with an ellipsis after three lines.
                Text(
                    text = moduleHeaderModel.title.ifEmpty { fallbackTitle },
                    Modifier.weight(0.7f),
                    color = LocalGalnoRex.current.moduleHeaderTitleColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = typography.title
                )
                // buttonTop takes precedence over position. With buttonTop null and position TOP,
                // buttonHeader is drawn here instead. With buttonTop null and any other position,
                // the title stands alone.
                if (moduleHeaderModel.buttonTop != null) {
                    ModuleHeaderButton(
                        modifier = Modifier.weight(0.3f),
                        button = moduleHeaderModel.buttonTop,
                        buttonAction = buttonAction
                    )
                } else if (moduleHeaderModel.position == ModulePosition.TOP) {
                    ModuleHeaderButton(
                        modifier = Modifier.weight(0.3f),
                        button = moduleHeaderModel.buttonHeader,
                        buttonAction = buttonAction
                    )
                }
            }
            // Content sits between the header row and the bottom button, so the header always
            // renders above it.
            content()
            // The bottom slot mirrors the top one. Because position cannot be both TOP and BOTTOM,
            // buttonHeader is drawn in at most one place.
            if (moduleHeaderModel.buttonBottom != null) {
                Row(
                    Modifier
                        .padding(
                            top = 16.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row's 16dp top padding and the button's own 16dp top padding stack to
                    // 32dp above the button, and the 16dp end padding shifts it slightly left of
                    // true centre.
                    ModuleHeaderButton(
                        modifier = Modifier.padding(
                            top = 16.dp,
                            end = 16.dp
                        ),
                        button = moduleHeaderModel.buttonBottom,
                        buttonAction = buttonAction
                    )
                }
            } else if (moduleHeaderModel.position == ModulePosition.BOTTOM) {
                // This fallback is reached only when buttonBottom is null and position is BOTTOM,
                // and it uses the same 32dp spacing as the branch above.
                Row(
                    Modifier
                        .padding(
                            top = 16.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ModuleHeaderButton(
                        modifier = Modifier.padding(
                            top = 16.dp,
                            end = 16.dp
                        ),
                        button = moduleHeaderModel.buttonHeader,
                        buttonAction = buttonAction
                    )
                }
            }
        }
    }
}
