/*
 * Holds a player's naming details together with image, position, preferred foot and slug.
 */
package app.squad

import app.model.Image
import profile.BestFoot

data class PlayerName(
    val id: String,
    val name: String,
    val nickname: String,
    val image: Image,
    val position: Position,
    val playerMaster: String,
    val preferredFoot: BestFoot,
    val slug: String,
)
