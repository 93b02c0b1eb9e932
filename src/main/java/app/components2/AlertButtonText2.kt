/*
 * Holds a label and its color, and draws them as one Compose Text when invoked from inside a row.
 */
package app.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class AlertButtonText2(
    val text: String,
    val color: Color
) {
    @Composable
    fun invoke(scope: RowScope) {

        Text(
            text = text,
            color = color
        )
    }
}
