/*
 * Renders a variant-B hero item as two stacked cards in one clickable column, plus a separate
 * loader for a cropped 16:9 image. Both cards take corner radius and background from the theme
 * helpers. Their inner content comes from VariantBTitleContent and VariantBLabelContent, whose
 * returned composables are invoked at once.
 */
package ui.hero.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.fenbevik.loadImage
import theme.getColors
import theme.getObjectStyle

@Composable
fun HeroItemVariantB(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    label: String? = "",
    description: String? = null,
    onClick: () -> Unit,
    selected: Boolean = false
) {
    // The click handler sits on the whole padded column, so taps on either card trigger onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(getObjectStyle().corners.card),
            backgroundColor = getColors().colors.background
        ) {
            // The image URL and description go in with null turned into empty strings; selected
            // decides whether the footer shows.
            VariantBTitleContent(
                title = imageUrl.orEmpty(),
                subtitle = description.orEmpty(),
                changedBits = 0,
                showFooter = selected
            )()
        }
        // The top padding leaves an 8dp gap below the first card, and only this card sets an
        // elevation.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            shape = RoundedCornerShape(getObjectStyle().corners.card),
            backgroundColor = getColors().colors.background,
            elevation = 4.dp
        ) {
            // The subtitle is passed as the label and the label as the description; a null label
            // becomes an empty string.
            VariantBLabelContent(
                title = title,
                changedBits = 0,
                label = subtitle,
                description = label.orEmpty()
            )()
        }
    }
}

@Composable
fun ImageHeroB(
    title: String?,
    subtitle: String?
) {

    // The title serves as the image URL, with null replaced by an empty string.
    loadImage(
        url = title ?: "",
        modifier = Modifier.aspectRatio(16 / 9f),
        contentScale = ContentScale.Crop
    )

}
