package players

import app.items.BaseItem
import app.model.Image

/** A player found by the search: the name is its title and the nickname its subtitle. */
class Player2(
    id: String,
    cover: Image,
    name: String,
    val nickname: String,
    val slug: String,
) : BaseItem(id, cover, name, null, nickname, false)
