/*
 * Keeps one shared composable lambda that draws the Close icon in the form's file close color.
 */
package app.forminfo

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import ui.FormColor

object CloseIconSingletons {
    /**
     * fileCloseIconColor must be non-null when this composes, or the !! throws.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = FormColor.formColors.fileCloseIconColor!!,
        )
    }
}
