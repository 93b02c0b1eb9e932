/*
 * Holds the full set of HeroItemVariantB arguments so that invoking the object composes that hero
 * item again.
 */
package ui.hero.items

import androidx.compose.runtime.Composable

// Re-runs HeroItemVariantB with the captured arguments.
internal class VariantBContentUpdater(
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val label: String,
    private val description: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val bits: Int
) {
    @Composable
    operator fun invoke() {
        // After title the arguments are positional, so they bind in HeroItemVariantB's parameter
        // order and must stay in step with it.
        HeroItemVariantB(
            title = title, subtitle,
            imageUrl, label, description,
            onClick, selected
        )
    }
}
