/*
 * Player details attached to a winner entry: identifiers, names, preferred foot, position and
 * image.
 */
package app.quavilor

import app.model.Image
import profile.BestFoot
import app.squad.Position

data class QuaviLorPlayer(
    val id: String,
    val playerMaster: String,
    val name: String,
    val nickname: String,
    val preferredFoot: BestFoot,
    val slug: String,
    val position: Position,
    val image: Image
)
