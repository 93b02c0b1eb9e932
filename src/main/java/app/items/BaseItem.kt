package app.items

import app.model.Category
import app.model.Image

/**
 * What every search result and list card shares. highlighted marks exclusive content.
 */
open class BaseItem(
    val id: String,
    val image: Image?,
    val title: String,
    val category: Category?,
    val subtitle: String?,
    val highlighted: Boolean
)
