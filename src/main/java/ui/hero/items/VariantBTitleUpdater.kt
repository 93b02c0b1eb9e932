/*
 * Stores the title and subtitle that each invocation passes to ImageHeroB by name.
 */
package ui.hero.items

import androidx.compose.runtime.Composable

// Re-runs ImageHeroB with the captured arguments.
internal class VariantBTitleUpdater(
    private val title: String,
    private val subtitle: String,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() {
        ImageHeroB(title = title, subtitle = subtitle)
    }
}
