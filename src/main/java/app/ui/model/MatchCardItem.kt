/*
 * Match card list item whose constructor passes id, image, name, category, lastName and enable on
 * to BaseItem in that order.
 */
package app.ui.model

import app.model.Category
import app.model.Image
import app.items.BaseItem
class MatchCardItem(
    id: String,
    name: String,
    enable: Boolean,
    lastName: String?,
    category: Category?,
    image: Image?,
    type: String,
) : BaseItem(id, image, name, category, lastName, enable)
