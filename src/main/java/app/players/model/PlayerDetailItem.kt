/*
 * Player detail model that adds an items list and a tags list to the shared BaseItem fields.
 */
package app.players.model

import app.model.Category
import app.model.Image
import app.items.BaseItem
class PlayerDetailItem(
    id: String,
    title: String,
    highlighted: Boolean,
    slug: String,
    category: Category,
    image: Image,
    val items: List<String>,
    subtitle: String,
    val tags: List<String>
) : BaseItem(id, image, title, category, slug, highlighted)
