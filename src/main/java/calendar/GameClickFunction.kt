/*
 * Function object that passes each game it receives to the wrapped callback.
 */
package calendar

import games.GamesItem
class GameClickFunction(
    private val callback: (GamesItem) -> Unit
) : (GamesItem) -> Unit{
    override fun invoke(it: GamesItem) {
        callback(it)
    }

}
