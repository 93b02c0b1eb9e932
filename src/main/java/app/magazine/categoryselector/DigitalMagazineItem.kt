/*
 * Draws one magazine as a clickable card with a cover image above a one-line title. Corner sizes
 * come from the object style and colours from LocalDigitalMagazineColors.
 */
package app.magazine.categoryselector

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.fenbevik.loadImage
import app.buttons.imageUrlForSize
import app.model.ImageSize2
import magazine.Magazine
import theme.colors.digitalmagazine.LocalDigitalMagazineColors
import theme.getObjectStyle
import theme.spacings
import theme.typography

@Composable
fun DigitalMagazineItem(magazine: Magazine, onMagazineClick: (Magazine) -> Unit) {
  // The card uses the cardRadius() value, while the cover clip below uses the separate
  // corners.card size.
  val cardShape: Dp = getObjectStyle().corners.cardRadius()
  val clipShape: Dp = getObjectStyle().corners.card
  val modifierVal = Modifier
    .fillMaxSize()
    .padding(bottom = spacings.size40)
    .clickable {
      onMagazineClick(magazine)
    }
  // The !! throws if the current colour scheme provides no card colour, and the title colour below
  // behaves the same way.
  val cardColor: Color = LocalDigitalMagazineColors.current.cardColor!!

  Card(
    modifier = modifierVal, shape = RoundedCornerShape(cardShape), backgroundColor = cardColor,
    elevation = 2.dp
  ) {
    Column(
      modifier = Modifier.padding(all = spacings.size20),
      verticalArrangement = Arrangement.Top
    ) {
      // The cover fills the width at a 3:4 ratio, so a 300-wide cell gets a 400-high image. Crop
      // with TopCenter alignment keeps the top of the cover and trims the rest.
      loadImage(
        url = magazine.image.imageUrlForSize(ImageSize2.LARGE),
        modifier = Modifier
          .fillMaxSize()
          .aspectRatio(3f / 4f)
          .clip(RoundedCornerShape(clipShape)),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
      )
      // Long titles are cut to one line with an ellipsis.
      Text(
        text = magazine.title, modifier = Modifier
          .padding(top = spacings.size20, bottom = spacings.size20),
        color = LocalDigitalMagazineColors.current.titleColor!!,
        style = typography.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )

    }
  }
}
