/*
 * Builds a player stats list item that forwards its id, title, subtitle, category, image and
 * highlight flag to BaseItem.
 */
package match

import app.items.BaseItem
import app.model.Category
import app.model.Image

class PlayerStatsRow(
    id: String,
    title: String,
    highlighted: Boolean,
    subtitle: String,
    category: Category,
    image: Image,
    note: String,
) : BaseItem(id = id, image = image, title = title, category = category, subtitle = subtitle, highlighted = highlighted)
