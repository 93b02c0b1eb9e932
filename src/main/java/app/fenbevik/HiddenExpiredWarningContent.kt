/*
 * Renders the expiration message of hidden content as HTML inside a web-view text, padded and
 * centered in a column. Its height starts at 32 dp and then follows whatever height the web view
 * reports through HeightStateUpdater.
 */
package app.fenbevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forminfo.FormWebViewText
import app.page.AccessControl
import theme.LocalTypography

/**
 * Content column of the expired warning card
 *
 * The [invoke] will render the content column of the modal.
 *
 * @property accessControl [AccessControl] object with the information on the content that is hidden
 */
internal class HiddenExpiredWarningContent(
    private val accessControl: AccessControl,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // remember keeps the height across recompositions; without it, each recomposition
            // would reset the height to 32 dp and drop the reported value.
            val heightState = remember { mutableStateOf(32.dp) }
            // Keying the updater on heightState keeps one callback instance per state, and each
            // reported height, such as 120, resizes this text to 120 dp.
            FormWebViewText(
                modifier = Modifier.height(heightState.value),
                html = accessControl.accessControlExpirationMessage.ifEmpty { "" },
                style = LocalTypography.current.formLabel,
                onWebViewHeightChange = remember(heightState) { HeightStateUpdater(heightState) },
            )
        }
    }
}
