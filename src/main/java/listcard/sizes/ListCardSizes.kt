package listcard.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import listcard.ListCardVariant

/**
 * Size of a gallery card by variant: A is a square picture with the text over it; B and C add
 * a text block under their square picture, so they are taller than wide.
 */
object ListCardSizes {
    fun imageWidth(variant: ListCardVariant): Dp = 160.dp

    fun imageHeight(variant: ListCardVariant): Dp = when (variant) {
        ListCardVariant.A -> 160.dp
        ListCardVariant.B, ListCardVariant.C -> 248.dp
    }
}
