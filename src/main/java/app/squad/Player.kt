/*
 * Holds one squad member's data, built from position, role, image, type and nationality values.
 * playerName and playerType may be null, so callers must handle their absence, and stats is typed
 * Any, so its shape is not checked here.
 */
package app.squad

import app.model.Image
import app.role.Role
import profile.Nationality

data class Player(
    val id: String,
    val playerName: PlayerName?,
    val shirtNumber: Int,
    val position: Position,
    val role: Role,
    val imageMainUrl: String,
    val image: Image,
    val playerType: PlayerType?,
    val stats: Any,
    val name: String,
    val nickname: String,
    val slug: String,
    val teamShieldUrl: String,
    val nationality: Nationality,
)
