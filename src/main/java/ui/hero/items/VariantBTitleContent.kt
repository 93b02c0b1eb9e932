/*
 * Composes the variant B image hero from a title and subtitle. When showFooter is true, it adds a
 * full-width box holding the exclusive-content tag.
 */
package ui.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fenbevik.DisplayExclusiveContentTag

internal class VariantBTitleContent(
    private val title: String,
    private val subtitle: String,
    private val changedBits: Int,
    private val showFooter: Boolean
) {
    @Composable
    operator fun invoke() {
        ImageHeroB(title = title, subtitle)

        if (showFooter) {
            Box(
                Modifier.fillMaxWidth()
            ) {
                DisplayExclusiveContentTag()
            }
        }
    }
}
