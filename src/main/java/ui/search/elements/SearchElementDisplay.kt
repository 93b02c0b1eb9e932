/*
 * Renders one search result as a clickable card 120dp high, with an image on the left and, on the
 * right, the title above a row holding the category name and a formatted date.
 * displaySearchCommonElement builds the card and hands the image area to showImageSearch, passing
 * a weighted modifier so the image and the text split the row's width. Colors come partly from
 * LocalSearchColors and partly from the static SearchColor.searchColors.
 */
package ui.search.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.DisplayExclusiveContentTag
import app.fenbevik.loadImage
import app.items.BaseItem
import app.model.ImageSize2
import app.utils.DateUtils
import styles.theme.search.LocalSearchColors
import styles.theme.search.SearchColor
import theme.LocalObjectStyle
import theme.getTypography

/**
 * A click anywhere on the card passes the same element back through onElementClick, and the
 * generic T lets callers receive their own item subtype without a cast.
 */
@Composable
fun <T : BaseItem> displaySearchCommonElement(
    element: T,
    onElementClick: (T) -> Unit
) {
    val shape = RoundedCornerShape(LocalObjectStyle.current.shapes.cornerRadius())
    val searchColors = LocalSearchColors.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable { onElementClick(element) },
        shape = shape,
        backgroundColor = searchColors.searchBgColor!!,
        elevation = 0.dp
    ) {
        Row {
            // Weights 0.6 and 1.2 give the image one third of the row's width and the text column
            // two thirds, so a 270dp row splits into 90dp and 180dp.
            showImageSearch(element, Modifier.weight(0.6f))

            //Title
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .weight(1.2f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at three lines and ends in an ellipsis when longer, and
                // SpaceBetween pushes the category and date row to the bottom of the card.
                Text(
                    text = element.title,
                    color = SearchColor.searchColors.titleBgColor!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = getTypography().titleStyle,
                )
                Row {
                    Text(
                        text = element.category?.name.orEmpty(),
                        color = SearchColor.searchColors.tagColor!!,
                        style = getTypography().category,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = DateUtils.formatDate(element.subtitle)!!,
                        color = SearchColor.searchColors.dateColor!!,
                        style = getTypography().dateStyle
                    )
                }
            }
        }
    }
}

@Composable
fun showImageSearch(element: BaseItem, modifier: Modifier) {
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image is loaded at the LARGE size and cropped to fill the box, and element.image
        // must be non-null.
        loadImage(imageUrlForSize(element.image!!, ImageSize2.LARGE), Modifier, ContentScale.Crop)
        //Hiddens content tags
        if (element.highlighted) {
            DisplayExclusiveContentTag(false)
        }
    }
}
