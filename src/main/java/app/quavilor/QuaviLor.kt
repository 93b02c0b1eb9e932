/*
 * Links a game and a widget to an optional winning player.
 */
package app.quavilor

data class QuaviLor(
    val gameId: String,
    val widgetId: String,
    val winnerPlayer: QuaviLorPlayer?
)
