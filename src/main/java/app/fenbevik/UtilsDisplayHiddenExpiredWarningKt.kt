package app.fenbevik

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.page.AccessControl
import theme.LocalColors
import theme.getObjectStyle

/**
 * Displays the hidden content expired warning modal
 *
 * A full-size surface holding a card with the expiration message of the hidden content.
 *
 * @param accessControl [AccessControl] having the information of the hidden content
 */
@Composable
public fun DisplayHiddenExpiredWarning(
    accessControl: AccessControl,
) {
    // The surface fills the whole screen behind the card, so nothing underneath shows through
    // where the card does not cover.
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = LocalColors.current.primary,
    ) {
        // The card sizes to its content, plus 16.dp horizontal padding.
        Card(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(getObjectStyle().radius.medium()),
            backgroundColor = LocalColors.current.background,
        ) {
            // A new content object is built on every recomposition and invoked at once; it holds
            // no state of its own.
            HiddenExpiredWarningContent(
                accessControl = accessControl,
            )()
        }
    }
}
