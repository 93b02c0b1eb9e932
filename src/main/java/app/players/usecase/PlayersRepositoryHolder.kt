/*
 * Wraps one PlayersRepository and exposes it as a public property.
 */
package app.players.usecase

import app.repositories.PlayersRepository

class PlayersRepositoryHolder(val playersRepository: PlayersRepository)
