/*
 * Holds a PlayersRepository in a public property and has no other behavior.
 */
package app.competition

import app.repositories.PlayersRepository

class PlayersSourceHolder(val playersRepository: PlayersRepository)
