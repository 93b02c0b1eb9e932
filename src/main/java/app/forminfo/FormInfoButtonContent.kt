/*
 * Draws Row-scoped content: while isLoading is true, a ProgressBarModule inside a Box modified by
 * CalendarCompetitionMatchesList(20); otherwise, formState.textButton in the submit text color.
 */
package app.forminfo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.components2.ProgressBarModule
import app.content.model2.DataModule
import app.home.CalendarCompetitionMatchesList
import ui.FormColor
import androidx.compose.ui.Modifier

class FormInfoButtonContent(
    private val isLoading: Boolean,
    private val formState: DataModule
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(rowScope: RowScope) {
        if (isLoading) {
            Box(
                modifier = Modifier.CalendarCompetitionMatchesList(
                    20
                )
            ) {
                ProgressBarModule()
            }
        } else {
            Text(
                text = formState.textButton,
                color = FormColor.formColors.submitTextColor!!,
            )
        }
    }
}
