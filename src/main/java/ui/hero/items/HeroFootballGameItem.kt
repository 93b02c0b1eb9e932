/*
 * Renders a football match as a hero item, picking the layout from the hero variant. Both handled
 * variants pass the match and the configured hero football image to HeaderDrawer with the back
 * icon hidden and full-screen mode on, and report a match click through onClick with that same
 * match. Variant A lets a box fill all the space, while variant B wraps the header in an elevated,
 * rounded, inset card.
 */
package ui.hero.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config2.Config
import app.data.model.Match
import app.peltavio.HeaderDrawer
import com.bumptech.glide.manager.q
import hero.HeroVariant
import theme.getObjectStyle
import theme.getSpacings

@Composable
fun HeroFootballGameItemDrawer(
    match: Match,
    heroVariant: HeroVariant,
    config: Config,
    onClick: (Match) -> Unit
) {
    // Any variant other than A or B falls into the empty else branch, and nothing is drawn.
    when (heroVariant) {
        HeroVariant.A -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // onBack is a no-op, which fits with showBackIcon being false.
                HeaderDrawer(
                    match = match,
                    imageHeroFootball = config.imageHeroFootball.q(),
                    showBackIcon = false,
                    fullScreen = true,
                    modifier = Modifier.aspectRatio(1f),
                    onBack = { },
                    onMatchClick = { onClick(match) }
                )
            }
        }
        // Variant B passes no aspectRatio, so the card decides the header's size rather than a
        // square modifier.
        HeroVariant.B -> {
            // The inset is medium spacing on start, top and end, but zero at the bottom.
            val cardModifier = Modifier.fillMaxSize().padding(start = getSpacings().medium, top = getSpacings().medium, end = getSpacings().medium, bottom = 0.dp)
            // The corner radius comes from the current object style, so a style whose radius is
            // 0.dp gives a square-cornered card.
            Card(modifier = cardModifier, shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()), elevation = 4.dp) {
                HeaderDrawer(
                    match = match,
                    imageHeroFootball = config.imageHeroFootball.q(),
                    showBackIcon = false,
                    fullScreen = true,
                    onBack = { },
                    onMatchClick = { onClick(match) }
                )
            }
        }

        else -> {

        }
    }
}
