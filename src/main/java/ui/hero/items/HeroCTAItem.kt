/*
 * Draws a call-to-action hero in the layout chosen by HeroVariant, mapping the CTA's title,
 * subtitle, large image URL and button text onto that variant's composable. Each layout gets a
 * click handler that passes the whole CTA back to onClick.
 */
package ui.hero.items

import androidx.compose.runtime.Composable
import app.buttons.imageUrlForSize
import hero.HeroVariant
import app.model.CTA as Cta
import app.model.ImageSize2
import ui.hero.cta.HeroCTAVariantA
import app.hero.variants.HeroCTAVariantB

@Composable
fun HeroCTAItemDrawer(
    cta: Cta,
    heroVariant: HeroVariant,
    onClick: (Cta) -> Unit
) {
    val image = cta.image
    // Only variants A and B are drawn; any other variant falls to the else branch and renders
    // nothing.
    when (heroVariant) {
        HeroVariant.A -> {
            // Variant A always gets isExclusive set to false, so the exclusive tag never appears
            // here.
            HeroCTAVariantA(
                title = cta.title,
                description = cta.subtitle,
                imageUrl = imageUrlForSize(image, ImageSize2.LARGE),
                imageAlt = image.alt,
                isExclusive = false,
                buttonText = cta.button,
                onClick = { onClick(cta) }
            )
        }

        HeroVariant.B -> {
            // Variant B gets the same LARGE image URL as variant A but no alt text, and
            // highlighted is always false.
            HeroCTAVariantB(
                title = cta.title,
                subtitle = cta.subtitle,
                image = imageUrlForSize(image, ImageSize2.LARGE),
                button = cta.button,
                highlighted = false,
                onClick = { onClick(cta) }
            )
        }

        else -> {}
    }
}
