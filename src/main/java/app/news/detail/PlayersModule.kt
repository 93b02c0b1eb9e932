/*
 * Builds two use cases, each wrapping the PlayersRepository the caller passes in.
 */
package app.news.detail

import app.players.usecase.GetNationalitiesUseCase
import app.repositories.PlayersRepository
import football.domain.classification.GetEditionsCurrentUseCase

/**
 * Each call creates a new use case instance, and nothing is cached.
 */
object PlayersModule {

    fun providePlayerStatsUseCase(playersRepository: PlayersRepository): GetNationalitiesUseCase {
        return GetNationalitiesUseCase(playersRepository)
    }

    fun providePlayerListUseCase(playersRepository: PlayersRepository): GetEditionsCurrentUseCase {
        return GetEditionsCurrentUseCase(playersRepository)
    }
}
