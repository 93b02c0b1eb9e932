/*
 * Binds a player to a callback, giving a no-argument action that passes that player's id.
 */
package ui.onboarding.favplayer

import app.squad.Player as Player2
class PlayerClickAction(private val onClick: (id: String) -> Unit, private val player: Player2) :
    () -> Unit {
    override fun invoke() {
        val id = player.id
        onClick(id)
    }
}
